/*
 * Wraps a list of T items with a Message, as Gson reads them from a JSON response.
 */
package fr.teltaria.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class APIList<T> {

    /**
     * Filled from the JSON key "list"; message keeps its field name as its key.
     */
    @SerializedName("list")
    private ArrayList<T> list;
    private Message message;

    public final ArrayList<T> getList() {
        return this.list;
    }

    public final Message getMessage() {
        return this.message;
    }

    public final void setList(ArrayList<T> list) {
        this.list = list;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }
}
