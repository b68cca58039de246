/* Stand-in for the Umeng share SDK (its service cannot be reached here): the shared item, empty. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
