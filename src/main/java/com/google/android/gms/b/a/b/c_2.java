/*
 * Declares an interface that adds no members to the com.google.android.gms.common.data.d interface
 * it extends.
 */
package com.google.android.gms.b.a.b;

public interface c_2 extends com.google.android.gms.common.data.d
{
}
