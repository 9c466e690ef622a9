/*
 * Holds one book page as the server sends it: Gson fills each field from the JSON key named in its
 * SerializedName, matched case-sensitively, and the adapter reads the page name, book id and photo
 * name to draw a grid cell.
 */
package com.example.myapplication.bonyadealmahdi.HeavenBookPages;

import com.google.gson.annotations.SerializedName;

public class HeavenBookPagesFilds {
    @SerializedName("HeavenBookPageId")
    private int HeavenBookPageId ;

    /**
     * The adapter also uses this as the folder name in the page's image URL.
     */
    @SerializedName("HeavenBookId")
    private int HeavenBookId ;

    @SerializedName("HeavenBookTitel")
    private String HeavenBookTitel ;

    @SerializedName("Description")
    private String Description ;

    @SerializedName("BookPageTxt")
    private String BookPageTxt;

    /**
     * The file name that the adapter appends .jpg to when building the image URL.
     */
    @SerializedName("BookPagePhoto")
    private String BookPagePhoto ;

    /**
     * Shown under the photo and passed to the zoom screen as its title.
     */
    @SerializedName("BookPageName")
    private String BookPageName ;

    /**
     * The class has no no-argument constructor, so Gson builds objects without running one, and a
     * key missing from the JSON leaves an int field 0 and a String field null.
     */
    @SerializedName("Visit")
    private int Visit ;


    /**
     * Sets all eight fields in declaration order; Gson does not call it.
     */
    public HeavenBookPagesFilds(int heavenBookPageId, int heavenBookId, String heavenBookTitel, String description, String bookPageTxt, String bookPagePhoto, String bookPageName, int visit) {
        HeavenBookPageId = heavenBookPageId;
        HeavenBookId = heavenBookId;
        HeavenBookTitel = heavenBookTitel;
        Description = description;
        BookPageTxt = bookPageTxt;
        BookPagePhoto = bookPagePhoto;
        BookPageName = bookPageName;
        Visit = visit;
    }

    public int getHeavenBookPageId() {
        return HeavenBookPageId;
    }

    public void setHeavenBookPageId(int heavenBookPageId) {
        HeavenBookPageId = heavenBookPageId;
    }

    public int getHeavenBookId() {
        return HeavenBookId;
    }

    public void setHeavenBookId(int heavenBookId) {
        HeavenBookId = heavenBookId;
    }

    public String getHeavenBookTitel() {
        return HeavenBookTitel;
    }

    public void setHeavenBookTitel(String heavenBookTitel) {
        HeavenBookTitel = heavenBookTitel;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getBookPageTxt() {
        return BookPageTxt;
    }

    public void setBookPageTxt(String bookPageTxt) {
        BookPageTxt = bookPageTxt;
    }

    public String getBookPagePhoto() {
        return BookPagePhoto;
    }

    public void setBookPagePhoto(String bookPagePhoto) {
        BookPagePhoto = bookPagePhoto;
    }

    public String getBookPageName() {
        return BookPageName;
    }

    public void setBookPageName(String bookPageName) {
        BookPageName = bookPageName;
    }

    public int getVisit() {
        return Visit;
    }

    public void setVisit(int visit) {
        Visit = visit;
    }
}
