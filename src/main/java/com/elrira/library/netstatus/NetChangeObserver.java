package com.elrira.library.netstatus;

/**
 * Told by NetStateReceiver when the network connects (with its type) or drops.
 */
public abstract class NetChangeObserver {
    public void onNetConnected(NetworkUtils.NetType type) {
    }

    public void onNetDisConnect() {
    }

    public void onNetworkChanged(NetworkUtils.NetworkType type) {
    }

    public void onNetworkDisconnected() {
    }
}
