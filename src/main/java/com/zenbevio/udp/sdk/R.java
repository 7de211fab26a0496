package com.zenbevio.udp.sdk;

public final class R {

    public static final class xml {
        public static final int file_paths = 2131689473;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558405;
        public static final int AppTheme = 2131558406;
    }

    public static final class string {
        public static final int app_name = 2131492900;
        public static final int cancel = 2131492912;
        public static final int email = 2131492958;
        public static final int hello_world = 2131492962;
        public static final int login = 2131492969;
        public static final int ok = 2131493016;
        public static final int password = 2131493023;
    }

    public static final class layout {
        public static final int udp_login_activity = 2131296353;
    }

    public static final class id {
        public static final int emailText = 2131165295;
        public static final int loginButton = 2131165340;
        public static final int message = 2131165344;
        public static final int passwordText = 2131165437;
    }

    public static final class drawable {
        public static final int ic_launcher = 2131099784;
        public static final int unity_white_logo = 2131099935;
    }
}
