// Stand-in for Simple Facebook's AppRequest (see README): a request received from a friend. The
// stand-in never produces one; the constructor lets a test make one.
package com.sromku.simple.fb.entities;

public class AppRequest {

    private final String requestId;
    private final Profile from;
    private final String message;
    private final String data;

    public AppRequest(String requestId, Profile from, String message, String data) {
        this.requestId = requestId;
        this.from = from;
        this.message = message;
        this.data = data;
    }

    public String getRequestId() {
        return requestId;
    }

    public Profile getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
