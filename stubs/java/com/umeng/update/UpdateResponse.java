/* Stand-in for the Umeng update SDK (its service cannot be reached here): an update's details, empty. */
package com.umeng.update;

public class UpdateResponse {
}
