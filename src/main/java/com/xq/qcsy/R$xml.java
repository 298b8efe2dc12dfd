/*
 * Eight XML resource ids, from backup_rules at 2131951616 up to 2131951631, rising in name order
 * but not consecutive.
 */
package com.xq.qcsy;

public final class R$xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int file_paths_public = 2131951618;
    public static final int filepaths = 2131951619;
    public static final int jshare_file_provider_paths = 2131951621;
    public static final int provider_paths = 2131951623;
    public static final int qk_file_paths = 2131951625;
    public static final int umengfilepath = 2131951631;
}
