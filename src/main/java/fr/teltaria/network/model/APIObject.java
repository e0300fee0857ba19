/*
 * Wraps a single T value with a Message, in the shape Gson reads from a JSON response.
 */
package fr.teltaria.network.model;

import com.google.gson.annotations.SerializedName;

public final class APIObject<T> {

    /**
     * Gson fills data from the JSON key "object".
     */
    @SerializedName("object")
    private T data;
    private Message message;

    public final T getData() {
        return this.data;
    }

    public final Message getMessage() {
        return this.message;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }
}
