/*
 * Int codes for three languages, numbered from Mandarin as 1 up to Japanese as 3.
 */
package com.dratevel.vp.data;

public class LanguageType {
	public static final int Mandarin = 1;
	public static final int English = 2;
	public static final int Japanese = 3;

}
