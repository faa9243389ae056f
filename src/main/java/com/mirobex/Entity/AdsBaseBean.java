/*
 * Empty Serializable base class that the ad entity classes and AdsSplashBean extend.
 */
package com.mirobex.Entity;

import java.io.Serializable;

public class AdsBaseBean implements Serializable{
	private static final long serialVersionUID = 4L;
}
