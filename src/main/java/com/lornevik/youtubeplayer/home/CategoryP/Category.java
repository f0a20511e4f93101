/*
 * Gson model of one category: an id and a display name, both strings read through getters.
 * CategoryAdapter shows the name and stores the whole object when a row is tapped.
 */
package com.lornevik.youtubeplayer.home.CategoryP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
