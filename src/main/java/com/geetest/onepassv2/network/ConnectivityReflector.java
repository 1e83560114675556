/*
 * Starts or stops a network feature and requests a route to a host on a given ConnectivityManager
 * by reflection. Each method looks its target up by name on every call and returns a default when
 * the lookup or call fails.
 */
package com.geetest.onepassv2.network;

import android.net.ConnectivityManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Calls hidden ConnectivityManager APIs through reflection; failures are swallowed.
public class ConnectivityReflector {
    public static void startFeature(ConnectivityManager manager, int networkType, String feature) {
        try {
            // Integer.TYPE matches the primitive int parameter; Integer.class would not find the
            // method.
            Method method = ConnectivityManager.class.getDeclaredMethod("startUsingNetworkFeature", new Class[]{Integer.TYPE, String.class});
            method.invoke(manager, new Object[]{networkType, feature});
            return;
        } catch (NoSuchMethodException e) {
            return;
        } catch (InvocationTargetException e1) {
            return;
        } catch (IllegalAccessException e2) {
        }
    }

    public static boolean requestRoute(ConnectivityManager manager, int networkType, int hostAddress) {
        // Stays false on failure, so a refused route and an unavailable method look the same to
        // callers.
        boolean result = false;
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod("requestRouteToHost", new Class[]{Integer.TYPE, Integer.TYPE});
            // invoke boxes the boolean result, so it is cast and unwrapped here.
            result = ((Boolean) method.invoke(manager, new Object[]{networkType, hostAddress})).booleanValue();
            return result;
        } catch (NoSuchMethodException e2) {
            return result;
        } catch (InvocationTargetException e) {
            return result;
        } catch (IllegalAccessException e1) {
        }
        return result;
    }

    public static int stopFeature(ConnectivityManager manager, int networkType, String feature) {
        // -1 marks that the call could not be made.
        int result = -1;
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod("stopUsingNetworkFeature", new Class[]{Integer.TYPE, String.class});
            result = ((Integer) method.invoke(manager, new Object[]{networkType, feature})).intValue();
            return result;
        } catch (NoSuchMethodException e2) {
            return result;
        } catch (InvocationTargetException e) {
            return result;
        } catch (IllegalAccessException e1) {
        }
        // Reached only after IllegalAccessException, returning the initial -1.
        return result;
    }
}
