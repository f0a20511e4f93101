/*
 * Response for the category list. Only the categories array is mapped, and this class has no
 * responseStatus field.
 */
package com.lornevik.youtubeplayer.home.CategoryP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutputCategory {
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
