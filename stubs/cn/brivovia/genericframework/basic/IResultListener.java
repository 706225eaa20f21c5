/* Stand-in for the host's module framework (outside code): a message's answer. */
package cn.brivovia.genericframework.basic;

import android.os.Bundle;

public interface IResultListener {
    void onResult(Bundle result);
}
