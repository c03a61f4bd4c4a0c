// Stand-in for Simple Facebook's AppRequest (see README): a request received from a friend, read
// by the gift list. The stand-in never produces one.
package com.sromku.simple.fb.entities;

public class AppRequest {

    private String requestId;
    private Profile from;
    private String message;
    private String data;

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
