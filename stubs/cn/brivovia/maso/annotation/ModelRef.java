/* Stand-in for the maso network client (outside code): marks an API model class. */
package cn.brivovia.maso.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ModelRef {
}
