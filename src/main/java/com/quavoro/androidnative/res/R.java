package com.quavoro.androidnative.res;

public final class R {

    public static final class xml {
        public static final int file_paths = 2131689473;
    }

    public static final class string {
        public static final int app_id = 2131492899;
        public static final int app_name = 2131492900;
        public static final int ga_trackingId = 2131492961;
        public static final int leaderboard_endless_play_leaderboard = 2131492968;
        public static final int package_name = 2131493022;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230724;
    }

    public static final class drawable {
        public static final int androidicon = 2131099736;
        public static final int app_icon = 2131099737;
        public static final int ic_stat_image_tag_faces = 2131099785;
        public static final int ic_stat_image_tag_faces_dark = 2131099786;
        public static final int iconnotification = 2131099788;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2130903047;
        public static final int ga_reportUncaughtExceptions = 2130903048;
    }
}
