/*
 * Static state shared across the process: one receiver instance, the observer list and the last
 * known net type. Registering computes the current type up front, so getNetType is correct before
 * the first broadcast. Each broadcast recomputes the type and notifies every observer through both
 * the old-style and the new-style callbacks.
 */
package com.elrira.library.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for connectivity changes once registered on a context, keeps the last network type and
 * tells the registered observers.
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;
    /**
     * NONE until registerNetworkStateReceiver or a broadcast sets it.
     */
    private static NetworkUtils.NetType netType = NetworkUtils.NetType.NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        netType = NetworkUtils.getNetType(context);
        // Iterating a copy lets observers register or remove themselves from inside a callback.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (netType == NetworkUtils.NetType.NONE) {
                observer.onNetDisConnect();
                observer.onNetworkDisconnected();
            } else {
                observer.onNetConnected(netType);
                // Maps by constant name, since both enums share the same four names.
                observer.onNetworkChanged(NetworkUtils.NetworkType.valueOf(netType.name()));
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        // Only the first call creates and registers the receiver; later calls do nothing until
        // unregister clears it.
        if (receiver == null) {
            netType = NetworkUtils.getNetType(context);
            receiver = new NetStateReceiver();
            // Registered on the application context, so it is not tied to the lifetime of the
            // context passed in.
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregisterNetworkStateReceiver(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            // Clearing the field allows a later register call; netType keeps its last value.
            receiver = null;
        }
    }

    public static void register(Context context) {
        registerNetworkStateReceiver(context);
    }

    public static void unregister(Context context) {
        unregisterNetworkStateReceiver(context);
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Duplicates, judged by equals, are ignored, so an observer is called once per broadcast.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }

    public static void register(NetChangeObserver observer) {
        registerObserver(observer);
    }

    public static void unregister(NetChangeObserver observer) {
        removeObserver(observer);
    }

    public static NetworkUtils.NetType getNetType() {
        return netType;
    }

    public static NetworkUtils.NetworkType getNetworkType() {
        return NetworkUtils.NetworkType.valueOf(netType.name());
    }
}
