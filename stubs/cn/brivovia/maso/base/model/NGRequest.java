/* Stand-in for the maso network client (outside code): a request body, {"data": ...}. */
package cn.brivovia.maso.base.model;

public class NGRequest<T> {
    public T data;
}
