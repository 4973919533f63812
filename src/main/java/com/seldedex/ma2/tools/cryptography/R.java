package com.seldedex.ma2.tools.cryptography;

final public class R {
    private R() {}
    final public static class xml {
        private xml(){}
        public final static int ma2_backup_rules = 0x7f140003;
    }
}
