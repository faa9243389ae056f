// Stand-in for the umeng share SDK (not the real SDK): the share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, QZONE, WEIXIN, WEIXIN_CIRCLE }
