/*
 * Declares no members; FileDownloader hands an instance through to its download task.
 */
package com.ixtavex.advocateportal.activity.upload;

public interface DownloadTarget {

}
