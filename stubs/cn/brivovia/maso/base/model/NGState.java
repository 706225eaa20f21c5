/* Stand-in for the maso network client (outside code): a response's state code and message. */
package cn.brivovia.maso.base.model;

public class NGState {
    public int code;
    public String msg;
}
