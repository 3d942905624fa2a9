// Stand-in for the Fun ad SDK's ad request.
package com.fun.ad.sdk;

public class FunAdSlot {
    private final String sid;

    private FunAdSlot(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public static class Builder {
        private String sid;

        public Builder setExpressWidth(int dp) {
            return this;
        }

        public Builder setExpressHeight(int dp) {
            return this;
        }

        public Builder setSid(String sid) {
            this.sid = sid;
            return this;
        }

        /**
         * The count is ignored in this stub; FunAdSdk.serve sets how many ads a load delivers.
         */
        public Builder setAdCount(int count) {
            return this;
        }

        public FunAdSlot build() {
            return new FunAdSlot(sid);
        }
    }
}
