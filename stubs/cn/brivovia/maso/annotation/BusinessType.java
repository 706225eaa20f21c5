/* Stand-in for the maso network client (outside code): the business module of an API method. */
package cn.brivovia.maso.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BusinessType {
    String value();
}
