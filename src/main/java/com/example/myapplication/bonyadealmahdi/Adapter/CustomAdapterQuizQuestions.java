/*
 * Shows a list of four-option quiz questions as cards, records the option picked on each card and
 * scores each pick against the question's answer. onBindViewHolder fills a card from the question
 * at its position and restores any choice already held in SelectQuestions for that position. It
 * then attaches a listener that, on each change, stores the new choice, compares it with the
 * parsed answer and sets a correct flag for questions 1 to 30. TotalNumberExamScoreotalScore adds
 * those flags up on demand, so it reflects only the choices made through the listeners so far. The
 * choice map and the flags live in the adapter rather than in the holders, so they survive
 * scrolling and view recycling.
 */
package com.example.myapplication.bonyadealmahdi.Adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.bonyadealmahdi.DataModel.QuizQuestionsFilds;
import com.example.myapplication.bonyadealmahdi.R;

import java.util.ArrayList;

public class CustomAdapterQuizQuestions extends RecyclerView.Adapter<CustomAdapterQuizQuestions.MyViewholder> {

    // 1 when the selected option of the question with that number is correct, otherwise 0
    private int CorrectAnswerTeacher_1;
    private int CorrectAnswerTeacher_2;
    private int CorrectAnswerTeacher_3;
    private int CorrectAnswerTeacher_4;
    private int CorrectAnswerTeacher_5;
    private int CorrectAnswerTeacher_6;
    private int CorrectAnswerTeacher_7;
    private int CorrectAnswerTeacher_8;
    private int CorrectAnswerTeacher_9;
    private int CorrectAnswerTeacher_10;
    private int CorrectAnswerTeacher_11;
    private int CorrectAnswerTeacher_12;
    private int CorrectAnswerTeacher_13;
    private int CorrectAnswerTeacher_14;
    private int CorrectAnswerTeacher_15;
    private int CorrectAnswerTeacher_16;
    private int CorrectAnswerTeacher_17;
    private int CorrectAnswerTeacher_18;
    private int CorrectAnswerTeacher_19;
    private int CorrectAnswerTeacher_20;
    private int CorrectAnswerTeacher_21;
    private int CorrectAnswerTeacher_22;
    private int CorrectAnswerTeacher_23;
    private int CorrectAnswerTeacher_24;
    private int CorrectAnswerTeacher_25;
    private int CorrectAnswerTeacher_26;
    private int CorrectAnswerTeacher_27;
    private int CorrectAnswerTeacher_28;
    private int CorrectAnswerTeacher_29;
    private int CorrectAnswerTeacher_30;

    private int WrongAnswerTeacher_1;
    private int WrongAnswerTeacher_2;
    private int WrongAnswerTeacher_3;
    private int WrongAnswerTeacher_4;
    private int WrongAnswerTeacher_5;
    private int WrongAnswerTeacher_6;
    private int WrongAnswerTeacher_7;
    private int WrongAnswerTeacher_8;
    private int WrongAnswerTeacher_9;
    private int WrongAnswerTeacher_10;
    private int WrongAnswerTeacher_11;
    private int WrongAnswerTeacher_12;
    private int WrongAnswerTeacher_13;
    private int WrongAnswerTeacher_14;
    private int WrongAnswerTeacher_15;
    private int WrongAnswerTeacher_16;
    private int WrongAnswerTeacher_17;
    private int WrongAnswerTeacher_18;
    private int WrongAnswerTeacher_19;
    private int WrongAnswerTeacher_20;
    private int WrongAnswerTeacher_21;
    private int WrongAnswerTeacher_22;
    private int WrongAnswerTeacher_23;
    private int WrongAnswerTeacher_24;
    private int WrongAnswerTeacher_25;
    private int WrongAnswerTeacher_26;
    private int WrongAnswerTeacher_27;
    private int WrongAnswerTeacher_28;
    private int WrongAnswerTeacher_29;
    private int WrongAnswerTeacher_30;

    ArrayList<QuizQuestionsFilds> datacourse;
    Bundle list;
    MediaPlayer mediaplayer;
    String url_audio;
    String url_photofile_download;
    /**
     * Starts at 0 and, like NumberCorrect, is overwritten with the sum of the correct flags each
     * time TotalNumberExamScoreotalScore runs; nothing here adds to it.
     */
    int TotalScore = 0;
    /**
     * Scratch values shared by all cards: each listener call overwrites them with the option just
     * read (0 when no button is checked) and the parsed answer, so after a call they describe only
     * the most recently changed question.
     */
    int SelectQuestionsTeacher = 0;
    int RequstQuestion = 0;
    int NumberCorrect = 0;
    int NumberWrong = 0;
    int NumberExamScore = 0;
    int NumberNegativeScore = 0;
    // The option, 1 to 4, last chosen for the question at each position, so a card bound to it
    // again shows that choice
    private final SparseIntArray SelectQuestions = new SparseIntArray();

    /**
     * Kept by reference from the constructor; getItemCount and onBindViewHolder read it directly,
     * and its indexes are the positions used as keys for stored choices and to derive question
     * numbers.
     */
    private final ArrayList<QuizQuestionsFilds> QuizQuestionsFildslist;
    customadpterinterfacequizquestions customadpterinterfacequizquestions;

    /**
     * Stores the question list and the callback object as given, without copying or null checks; a
     * null list makes getItemCount throw.
     */
    public CustomAdapterQuizQuestions(ArrayList<QuizQuestionsFilds> mylistcustomadpterquizsetings, customadpterinterfacequizquestions customadpterinterface) {

        this.QuizQuestionsFildslist = mylistcustomadpterquizsetings;
        this.customadpterinterfacequizquestions = customadpterinterface;

    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflates a new card with attachToRoot false, because RecyclerView adds the view to its
        // parent itself; the parent is passed only so the layout parameters resolve.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerviewquizquestion, parent, false);
        return new MyViewholder(listItem);
    }

    @Override
    public void onBindViewHolder(final MyViewholder holder, final int position) {

        // Reads the question for this position; the title shows position plus one, so position 0
        // is labelled question 1.
        final QuizQuestionsFilds quizquestionsfilds = QuizQuestionsFildslist.get(position);
        final String nubnerquestion = String.valueOf(position + 1);
        holder.QItemQuizTitel.setText(" سئوال شماره  : " + nubnerquestion);
        holder.QItemQuestionTitle.setText(quizquestionsfilds.getQuestionTitle());
        // The option texts go both to the plain TextViews and to the RadioButtons, in the same A
        // to D order, so button index i matches option i + 1 as used by the scoring below.
        holder.QItemOption_A.setText(quizquestionsfilds.getOption_A());
        holder.QItemOption_B.setText(quizquestionsfilds.getOption_B());
        holder.QItemOption_C.setText(quizquestionsfilds.getOption_C());
        holder.QItemOption_D.setText(quizquestionsfilds.getOption_D());

        holder.QRBtn_itemOption_A.setText(quizquestionsfilds.getOption_A());
        holder.QRBtn_itemOption_B.setText(quizquestionsfilds.getOption_B());
        holder.QRBtn_itemOption_C.setText(quizquestionsfilds.getOption_C());
        holder.QRBtn_itemOption_D.setText(quizquestionsfilds.getOption_D());

        // Shows the stored answer text; the restore step and the listener parse this same string
        // as the number of the correct option.
        holder.QAnswer.setText(quizquestionsfilds.getAnswer());
        holder.RadioGroupQuizQuestions.setTag(position);


            // Binding sets a new listener, which replaces the one from the holder's previous bind.
            // The callback therefore always scores against the position captured in this bind. It
            // runs for programmatic check changes as well as taps. Before it is set, the card shows
            // the choice stored for this question, or none.
            holder.RadioGroupQuizQuestions.setOnCheckedChangeListener(null);
            // A position never stored gives 0, meaning no choice, and a stored choice is 1 to 4,
            // so select - 1 is the RadioButton's child index. For example, a stored 3 checks child
            // 2, option C, while 0 passes -1, which clears the group.
            int select = SelectQuestions.get(position);
            holder.RadioGroupQuizQuestions.check(select == 0 ? -1 : holder.RadioGroupQuizQuestions.getChildAt(select - 1).getId());
            // Restores both labels without running the listener, so rebinding neither toasts nor
            // changes a flag. With answer "3" and select 3 the result label shows the correct
            // text; any other nonzero select shows the wrong text.
            holder.QItemOptionIsChecked.setText(select == 0 ? "" : String.valueOf(select));
            // The answer is parsed only when a choice is stored; an answer that is not a plain
            // integer string makes parseInt throw NumberFormatException here and in the listener.
            holder.QItemRequstQuestion.setText(select == 0 ? "" : Integer.parseInt(quizquestionsfilds.getAnswer()) == select ? "صحیح" : "غلط ");
            holder.RadioGroupQuizQuestions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Reads the state of the four buttons rather than checkedId, testing A to D in
                    // order; when the group has been cleared none is checked and the choice
                    // becomes 0.
                    if (holder.QRBtn_itemOption_A.isChecked()) {
                        SelectQuestionsTeacher = 1;
                    } else if (holder.QRBtn_itemOption_B.isChecked()) {
                        SelectQuestionsTeacher = 2;
                    } else if (holder.QRBtn_itemOption_C.isChecked()) {
                        SelectQuestionsTeacher = 3;
                    } else if (holder.QRBtn_itemOption_D.isChecked()) {
                        SelectQuestionsTeacher = 4;
                    } else {

                        SelectQuestionsTeacher = 0;

                    }

                    holder.QItemOptionIsChecked.setText(String.valueOf(SelectQuestionsTeacher));
                    // Storing the choice by position is what lets the restore step above show it
                    // again after the card is recycled; a cleared group stores 0, which the
                    // restore step treats as no choice.
                    SelectQuestions.put(position, SelectQuestionsTeacher);


                    // Parsed on every change rather than once per bind and written to a shared
                    // field, so it always holds the answer of the question whose card just
                    // changed.
                    RequstQuestion=Integer.parseInt(quizquestionsfilds.getAnswer());

                    // Equals position + 1; for example, the card at position 4 scores question 5.
                    // Only numbers 1 to 30 have a flag, so for a higher number the label below
                    // still updates but no flag changes and the total never counts it.
                    int NumberQuestion = Integer.parseInt(String.valueOf(position + 1));

                    // A correct pick sets the question's flag to 1 and a different pick sets it
                    // back to 0, so changing an answer from right to wrong lowers the total. With
                    // answer 2, choosing B sets the flag, then choosing D clears it.
                    if (RequstQuestion == SelectQuestionsTeacher) {

                        holder.QItemRequstQuestion.setText("صحیح");

                        // Selects the one flag field for this question number; exactly one branch
                        // runs for numbers 1 to 30.
                        if (NumberQuestion == 1) {

                            CorrectAnswerTeacher_1 = 1;

                        } else if (NumberQuestion == 2) {

                            CorrectAnswerTeacher_2 = 1;

                        } else if (NumberQuestion == 3) {

                            CorrectAnswerTeacher_3 = 1;

                        } else if (NumberQuestion == 4) {

                            CorrectAnswerTeacher_4 = 1;

                        } else if (NumberQuestion == 5) {

                            CorrectAnswerTeacher_5 = 1;

                        } else if (NumberQuestion == 6) {

                            CorrectAnswerTeacher_6 = 1;

                        } else if (NumberQuestion == 7) {

                            CorrectAnswerTeacher_7 = 1;

                        } else if (NumberQuestion == 8) {

                            CorrectAnswerTeacher_8 = 1;

                        } else if (NumberQuestion == 9) {

                            CorrectAnswerTeacher_9 = 1;

                        } else if (NumberQuestion == 10) {

                            CorrectAnswerTeacher_10 = 1;

                        }else if (NumberQuestion == 11) {

                            CorrectAnswerTeacher_11 = 1;

                        } else if (NumberQuestion == 12) {

                            CorrectAnswerTeacher_12 = 1;

                        } else if (NumberQuestion == 13) {

                            CorrectAnswerTeacher_13 = 1;

                        } else if (NumberQuestion == 14) {

                            CorrectAnswerTeacher_14 = 1;

                        } else if (NumberQuestion == 15) {

                            CorrectAnswerTeacher_15 = 1;

                        } else if (NumberQuestion == 16) {

                            CorrectAnswerTeacher_16 = 1;

                        } else if (NumberQuestion == 17) {

                            CorrectAnswerTeacher_17 = 1;

                        } else if (NumberQuestion == 18) {

                            CorrectAnswerTeacher_18 = 1;

                        } else if (NumberQuestion == 19) {

                            CorrectAnswerTeacher_19 = 1;

                        } else if (NumberQuestion == 20) {

                            CorrectAnswerTeacher_20 = 1;

                        }else if (NumberQuestion == 21) {

                            CorrectAnswerTeacher_21 = 1;

                        } else if (NumberQuestion == 22) {

                            CorrectAnswerTeacher_22 = 1;

                        } else if (NumberQuestion == 23) {

                            CorrectAnswerTeacher_23 = 1;

                        } else if (NumberQuestion == 24) {

                            CorrectAnswerTeacher_24 = 1;

                        } else if (NumberQuestion == 25) {

                            CorrectAnswerTeacher_25 = 1;

                        } else if (NumberQuestion == 26) {

                            CorrectAnswerTeacher_26 = 1;

                        } else if (NumberQuestion == 27) {

                            CorrectAnswerTeacher_27 = 1;

                        } else if (NumberQuestion == 28) {

                            CorrectAnswerTeacher_28 = 1;

                        } else if (NumberQuestion == 29) {

                            CorrectAnswerTeacher_29 = 1;

                        } else if (NumberQuestion == 30) {

                            CorrectAnswerTeacher_30 = 1;

                        }

                    } else {


                        // Mirrors the chain above, clearing the same flag after a wrong or empty
                        // pick.
                        if (NumberQuestion == 1) {

                            CorrectAnswerTeacher_1 = 0;

                        } else if (NumberQuestion == 2) {

                            CorrectAnswerTeacher_2 = 0;

                        } else if (NumberQuestion == 3) {

                            CorrectAnswerTeacher_3 = 0;

                        } else if (NumberQuestion == 4) {

                            CorrectAnswerTeacher_4 = 0;

                        } else if (NumberQuestion == 5) {

                            CorrectAnswerTeacher_5 = 0;

                        } else if (NumberQuestion == 6) {

                            CorrectAnswerTeacher_6 = 0;

                        } else if (NumberQuestion == 7) {

                            CorrectAnswerTeacher_7 = 0;

                        } else if (NumberQuestion == 8) {

                            CorrectAnswerTeacher_8 = 0;

                        } else if (NumberQuestion == 9) {

                            CorrectAnswerTeacher_9 = 0;

                        } else if (NumberQuestion == 10) {

                            CorrectAnswerTeacher_10 = 0;

                        }else if (NumberQuestion == 11) {

                            CorrectAnswerTeacher_11 = 0;

                        } else if (NumberQuestion == 12) {

                            CorrectAnswerTeacher_12 = 0;

                        } else if (NumberQuestion == 13) {

                            CorrectAnswerTeacher_13 = 0;

                        } else if (NumberQuestion == 14) {

                            CorrectAnswerTeacher_14 = 0;

                        } else if (NumberQuestion == 15) {

                            CorrectAnswerTeacher_15 = 0;

                        } else if (NumberQuestion == 16) {

                            CorrectAnswerTeacher_16 = 0;

                        } else if (NumberQuestion == 17) {

                            CorrectAnswerTeacher_17 = 0;

                        } else if (NumberQuestion == 18) {

                            CorrectAnswerTeacher_18 = 0;

                        } else if (NumberQuestion == 19) {

                            CorrectAnswerTeacher_19 = 0;

                        } else if (NumberQuestion == 20) {

                            CorrectAnswerTeacher_20 = 0;

                        }else if (NumberQuestion == 21) {

                            CorrectAnswerTeacher_21 = 0;

                        } else if (NumberQuestion == 22) {

                            CorrectAnswerTeacher_22 = 0;

                        } else if (NumberQuestion == 23) {

                            CorrectAnswerTeacher_23 = 0;

                        } else if (NumberQuestion == 24) {

                            CorrectAnswerTeacher_24 = 0;

                        } else if (NumberQuestion == 25) {

                            CorrectAnswerTeacher_25 = 0;

                        } else if (NumberQuestion == 26) {

                            CorrectAnswerTeacher_26 = 0;

                        } else if (NumberQuestion == 27) {

                            CorrectAnswerTeacher_27 = 0;

                        } else if (NumberQuestion == 28) {

                            CorrectAnswerTeacher_28 = 0;

                        } else if (NumberQuestion == 29) {

                            CorrectAnswerTeacher_29 = 0;

                        } else if (NumberQuestion == 30) {

                            CorrectAnswerTeacher_30 = 0;

                        }

                        holder.QItemRequstQuestion.setText("غلط ");

                    }


                    // Shown on every change passed to the listener, including a cleared group,
                    // where it reports option 0.
                    Toast.makeText(holder.itemView.getContext(), " سئوال : " + NumberQuestion + " گزینه : " + SelectQuestionsTeacher + " را انتخاب کردید ", Toast.LENGTH_SHORT).show();

                }
            });


        }


    // Sums the correct answers of all questions and stores the result as the score
    public int TotalNumberExamScoreotalScore() {

        // Each flag is 0 or 1, so the sum lies between 0 and 30. With questions 1 and 3 answered
        // correctly and question 2 wrong, the flags give 1 + 0 + 1 = 2. Questions never answered
        // keep their default of 0.
        int sum = CorrectAnswerTeacher_1 + CorrectAnswerTeacher_2 + CorrectAnswerTeacher_3 + CorrectAnswerTeacher_4
                + CorrectAnswerTeacher_5 + CorrectAnswerTeacher_6 + CorrectAnswerTeacher_7 + CorrectAnswerTeacher_8
                + CorrectAnswerTeacher_9 + CorrectAnswerTeacher_10 + CorrectAnswerTeacher_11 + CorrectAnswerTeacher_12
                + CorrectAnswerTeacher_13 + CorrectAnswerTeacher_14 + CorrectAnswerTeacher_15 + CorrectAnswerTeacher_16
                + CorrectAnswerTeacher_17 + CorrectAnswerTeacher_18 + CorrectAnswerTeacher_19 + CorrectAnswerTeacher_20
                + CorrectAnswerTeacher_21 + CorrectAnswerTeacher_22 + CorrectAnswerTeacher_23 + CorrectAnswerTeacher_24
                + CorrectAnswerTeacher_25 + CorrectAnswerTeacher_26 + CorrectAnswerTeacher_27 + CorrectAnswerTeacher_28
                + CorrectAnswerTeacher_29 + CorrectAnswerTeacher_30;
        // Both fields get the same value and keep it until the next call; a later change of choice
        // does not update them.
        NumberCorrect = sum;
        TotalScore = sum;
        return sum;

    }

    @Override
    public long getItemId(int position) {

        // Uses the position as the item id, so an id identifies a slot in the list rather than a
        // particular question.
        return position;

    }

    @Override
    public int getItemCount() {

        // One card per question; an empty list shows no cards and leaves every flag at 0.
        return QuizQuestionsFildslist.size();

    }

    /**
     * Callback contract received by the constructor and held in the
     * customadpterinterfacequizquestions field; it takes a list position.
     */
    public interface customadpterinterfacequizquestions {
        public void onCoustomListitemClick(int position);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row only sets
     * text, the stored choice and the listener.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {

        private TextView QItemOptionIsChecked;
        private TextView QItemRequstQuestion;

        private TextView QItemQuizTitel;
        private TextView QItemQuestionTitle;
        private TextView QItemOption_A;
        private TextView QItemOption_B;
        private TextView QItemOption_C;
        private TextView QItemOption_D;
        private TextView QAnswer;
        private RadioButton QRBtn_itemOption_A;
        private RadioButton QRBtn_itemOption_B;
        private RadioButton QRBtn_itemOption_C;
        private RadioButton QRBtn_itemOption_D;
        private RadioGroup RadioGroupQuizQuestions;

        private CardView IDCardViewQuizQuestions;

        private TextView QQuestionId;
        private TextView QQuestionAnswer;
        private TextView QQuizSetingId;
        private TextView QTotalScore;


        /**
         * Every view is found once here. findViewById returns null when the layout lacks an id,
         * which would surface as a NullPointerException when binding sets that view's text.
         */
        public MyViewholder(View itemView) {
            super(itemView);

            QItemQuizTitel = itemView.findViewById(R.id.ItemQuizTitel);
            QItemQuestionTitle = itemView.findViewById(R.id.ItemQuestionTitle);
            QItemOption_A = itemView.findViewById(R.id.ItemOption_A);
            QItemOption_B = itemView.findViewById(R.id.ItemOption_B);
            QItemOption_C = itemView.findViewById(R.id.ItemOption_C);
            QItemOption_D = itemView.findViewById(R.id.ItemOption_D);
            QAnswer = itemView.findViewById(R.id.ItemAnswer);
            QItemOptionIsChecked = itemView.findViewById(R.id.ItemOptionIsChecked);
            QItemRequstQuestion = itemView.findViewById(R.id.ItemRequstQuestion);


            // These four must be the group's children in the same order, because binding checks
            // them by child index while the listener reads them through these fields.
            QRBtn_itemOption_A = itemView.findViewById(R.id.RBtn_itemOption_A);
            QRBtn_itemOption_B = itemView.findViewById(R.id.RBtn_itemOption_B);
            QRBtn_itemOption_C = itemView.findViewById(R.id.RBtn_itemOption_C);
            QRBtn_itemOption_D = itemView.findViewById(R.id.RBtn_itemOption_D);


            // Every option RadioButton must be a direct child of this group, A to D in order. The
            // group is what keeps a single choice per question and raises the change callback.
            RadioGroupQuizQuestions = itemView.findViewById(R.id.radioGroup);


        }


    }


}
