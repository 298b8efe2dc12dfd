/*
 * Subclasses the AndroidX FileProvider under its own class name, adding no behavior.
 */
package com.xq.qcsy.provider;

import androidx.core.content.FileProvider;

public final class DownloadManagerProvider extends FileProvider {

}
