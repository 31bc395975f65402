/*
 * Checks that Utils.deleteDirectory returns true and removes a tree holding a nested empty folder
 * and a folder with a file, root included.
 */
package com.belratra.spms.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class UtilsTest {
    /**
     * TemporaryFolder gives each test a fresh directory and removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deleteDirectoryRemovesEmptyFolders() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "a/empty").mkdirs();
        new File(root, "b").mkdirs();
        new File(root, "b/f.txt").createNewFile();

        assertTrue(Utils.deleteDirectory(root.getPath()));
        assertFalse(root.exists());
    }
}
