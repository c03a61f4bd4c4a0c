// Stand-in for Fyber's RequestError (see README): a failed request with its description. The
// stand-in requesters never fail, so only the callback signature uses it.
package com.fyber.requesters;

public class RequestError {

    private final String description;

    public RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
