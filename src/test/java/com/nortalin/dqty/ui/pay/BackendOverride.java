package com.nortalin.dqty.ui.pay;

import com.nortalin.dqty.api.Api;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import stubs.server.StubServer;

/**
 * Points the app at a second stand-in backend: the shipped data with some answers replaced by
 * test-only files from src/test/resources/j11/&lt;name&gt; (an error reply, another user...).
 * close() points it back.
 */
public class BackendOverride implements AutoCloseable {

    private final com.sun.net.httpserver.HttpServer server;
    private final Path data;
    private final String mainBase;
    private final Object mainApi;

    public BackendOverride(String name) throws Exception {
        data = Files.createTempDirectory("j11data");
        copy(Paths.get("stubs/server/data"), data);
        copy(Paths.get("src/test/resources/j11", name), data);
        server = StubServer.start(0, data);
        mainBase = System.getProperty("dqty.api.base");
        mainApi = apiField().get(null);
        System.setProperty("dqty.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        apiField().set(null, null);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static Field apiField() throws NoSuchFieldException {
        Field ins = Api.class.getDeclaredField("ins");
        ins.setAccessible(true);
        return ins;
    }

    @Override
    public void close() throws Exception {
        System.setProperty("dqty.api.base", mainBase);
        apiField().set(null, mainApi);
        server.stop(0);
        try (Stream<Path> files = Files.walk(data)) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        }
    }
}
