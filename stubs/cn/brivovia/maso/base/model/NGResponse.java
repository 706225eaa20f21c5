/* Stand-in for the maso network client (outside code): a response body, {"result": ...}. */
package cn.brivovia.maso.base.model;

public class NGResponse<T> {
    public T result;
}
