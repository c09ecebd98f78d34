/*
 * Exposes one method that hands out a ready-to-use InatApi client.
 */
package com.landetec.network.inaturalist;

public interface InatNetworkComponent {

    InatApi getLepNetApi();

}
