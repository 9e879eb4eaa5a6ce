package jp.alrera.gun.resources;

public final class R {
    /**
     *  xmlリソースID.
     */
    public static final class xml {
        /**
         *  ネットワークセキュリティポリシー.
         *      res/xml/network_security_config.xml
         */
        public static final int network_security_config = 0x7f0d0001;
    }


    /**
     *  intリソースID.
     */
    public static final class integer {
        /**
         *  google_play_services_version.
         */
        public static final int google_play_services_version = 0x7f070001;
    }
}
