/*
 * Holds one page of T items, a Message and a total item count, as Gson reads them from a JSON
 * response.
 */
package fr.teltaria.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class APIPagedList<T> {

    @SerializedName("list")
    private ArrayList<T> list;
    private Message message;
    /**
     * Set apart from list, so it need not equal list.size(); stays 0 when the JSON lacks the key
     * total_items.
     */
    private int total_items;

    public final ArrayList<T> getList() {
        return this.list;
    }

    public final Message getMessage() {
        return this.message;
    }

    public final int getTotal_items() {
        return this.total_items;
    }

    public final void setList(ArrayList<T> list) {
        this.list = list;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }

    public final void setTotal_items(int total_items) {
        this.total_items = total_items;
    }
}
