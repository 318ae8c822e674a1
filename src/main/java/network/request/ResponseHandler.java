/*
 * Callback base class that receives a completed HttpResponse, with an optional Runnable field.
 */
package network.request;

public abstract class ResponseHandler {

    public Runnable postAction = null;

    public abstract void deliverResponse(HttpResponse httpResponse);
}
