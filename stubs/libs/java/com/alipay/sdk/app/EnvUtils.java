// Stand-in for the Alipay SDK (not the real SDK): the environment switch, which changes nothing.
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum { SANDBOX }

    public static void setEnv(EnvEnum env) {}
}
