// Stand-in for Google Play services: the activities only declare a field of this type.
package com.google.android.gms.common.api;

/**
 * Empty, unlike the real class.
 */
public abstract class GoogleApiClient {
}
