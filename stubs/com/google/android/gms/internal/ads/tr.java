// Stand-in for the ads SDK: the adapter creator.
package com.google.android.gms.internal.ads;

public class tr {
}
