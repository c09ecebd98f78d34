/*
 * Exposes one method that hands out a ready-to-use LepNetApi client.
 */
package com.landetec.network.lepnet;

public interface LepNetNetworkComponent {

    LepNetApi getLepNetApi();

}
