// Stands in for Google Play services' com.google.android.gms.wallet.Wallet: hands out the Google
// Pay client stand-in.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {
    }

    /**
     * Ignores both arguments, unlike Google Pay, whose client uses the activity and the options'
     * environment.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                if (environment != WalletConstants.ENVIRONMENT_PRODUCTION && environment != WalletConstants.ENVIRONMENT_TEST) {
                    throw new IllegalArgumentException("Invalid environment value " + environment);
                }
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
