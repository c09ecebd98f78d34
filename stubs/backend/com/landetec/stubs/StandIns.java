package com.landetec.stubs;

import java.io.IOException;

/**
 * Stand-in for the four servers the app talks to, together: starts the app's backend, iNaturalist,
 * LepNet and the Google Places web API on free 127.0.0.1 ports and points the app's settings at
 * them (system properties lepsnap.base.url, lepsnap.inat.url, lepsnap.lepnet.url,
 * lepsnap.googleplaces.url, each ending with "/"). main() runs them alone until killed:
 * {@code mvn -B test-compile exec:exec -Dexec.mainClass=com.landetec.stubs.StandIns}.
 */
public final class StandIns {

    public final Backend backend;
    public final INaturalist inaturalist;
    public final LepNet lepNet;
    public final GooglePlaces googlePlaces;

    private StandIns() throws IOException {
        backend = new Backend();
        inaturalist = new INaturalist();
        lepNet = new LepNet();
        googlePlaces = new GooglePlaces();
        backend.inaturalist = inaturalist;
    }

    /** Starts all four and sets the settings to their addresses. */
    public static StandIns start() throws IOException {
        StandIns standIns = new StandIns();
        System.setProperty("lepsnap.base.url", standIns.backend.url());
        System.setProperty("lepsnap.inat.url", standIns.inaturalist.url());
        System.setProperty("lepsnap.lepnet.url", standIns.lepNet.url());
        System.setProperty("lepsnap.googleplaces.url", standIns.googlePlaces.url());
        return standIns;
    }

    public void stop() {
        backend.stop();
        inaturalist.stop();
        lepNet.stop();
        googlePlaces.stop();
    }

    public static void main(String[] args) throws Exception {
        StandIns standIns = start();
        for (String setting : new String[]{"lepsnap.base.url", "lepsnap.inat.url", "lepsnap.lepnet.url", "lepsnap.googleplaces.url"}) {
            System.out.println(setting + "=" + System.getProperty(setting));
        }
        Runtime.getRuntime().addShutdownHook(new Thread(standIns::stop));
        Thread.currentThread().join();
    }
}
