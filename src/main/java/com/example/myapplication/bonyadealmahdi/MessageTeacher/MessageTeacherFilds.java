/*
 * Gson model for one teacher message from the server, with SerializedName keys matching the JSON
 * properties and plain getters and setters. CustomAdapterMessageTeacher reads the title,
 * description and visit count for display.
 */
package com.example.myapplication.bonyadealmahdi.MessageTeacher;

import com.google.gson.annotations.SerializedName;

public class MessageTeacherFilds {

        /**
         * Carried in the model but not shown by the adapter.
         */
        @SerializedName("MessageTeacherId")
        private int MessageTeacherId;

        @SerializedName("MessageTitel")
        private String MessageTitel;

        @SerializedName("MessageDesc")
        private String MessageDesc;

        @SerializedName("MessageVisit")
        private int MessageVisit;

        /**
         * Gson can create instances without calling this constructor, so any field missing from
         * the JSON keeps its default: null for strings and 0 for ints.
         */
        public MessageTeacherFilds(int messageTeacherId,String messageTitel,String messageDesc,int messageVisit) {
            MessageTeacherId = messageTeacherId;
            MessageTitel = messageTitel;
            MessageDesc = messageDesc;
            MessageVisit = messageVisit;
        }

        public int getMessageTeacherId() {
            return MessageTeacherId;
        }

        public void setMessageTeacherId(int messageTeacherId) {
            MessageTeacherId = messageTeacherId;
        }

        public String getMessageTitel() {
            return MessageTitel;
        }

        public void setMessageTitel(String messageTitel) {
            MessageTitel = messageTitel;
        }

        public String getMessageDesc() {
            return MessageDesc;
        }

        public void setMessageDesc(String messageDesc) {
            MessageDesc = messageDesc;
        }

        public int getMessageVisit() {
            return MessageVisit;
        }

        public void setMessageVisit(int messageVisit) {
            MessageVisit = messageVisit;
        }
    }
