/*
 * Maps a reply's posts array into a list of MemberModel; the list is null when posts is absent.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberIdOutput {
    @SerializedName("posts")
    @Expose
    private List<MemberModel> posts;

    public List<MemberModel> getPosts() {
        return posts;
    }
}
