package de.melrera.android.octoapp;

import android.content.Context;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import printerserver.PrinterServer;

/** For tests against a stand-in of their own: started before each test and stopped after it. */
public abstract class StandInFixture {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected PrinterServer server;

    @Before
    public void startStandIn() throws IOException {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }
}
