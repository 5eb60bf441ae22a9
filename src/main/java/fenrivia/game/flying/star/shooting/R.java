package fenrivia.game.flying.star.shooting;

public final class R {
    public static final class bool {
        public static final int testMode=0x7f010000;
    }
    public static final class color {
        public static final int ic_background_color=0x7f020000;
    }
    public static final class drawable {
        public static final int game_icon=0x7f030000;
        public static final int game_icon_galaxy=0x7f030001;
        public static final int game_icon_original=0x7f030002;
        public static final int ic_launcher=0x7f030003;
        public static final int ic_launcher_foreground=0x7f030004;
    }
    public static final class integer {
        public static final int Ad_delay=0x7f040000;
        public static final int Admob_delay=0x7f040001;
    }
    public static final class string {
        public static final int admob_Enable=0x7f050000;
        public static final int admob_Mode=0x7f050001;
        public static final int app_name=0x7f050002;
        public static final int placementId=0x7f050003;
        public static final int unityGameID=0x7f050004;
    }
    public static final class style {

        public static final int GdxTheme=0x7f060000;

    }
}
