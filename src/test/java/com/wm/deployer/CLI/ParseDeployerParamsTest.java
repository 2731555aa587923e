/*
 * Calls ParseDeployerParams.parse in-process for jobs that need no server, captures everything
 * printed to System.out and checks the result code together with that text. DeployerJobsTest
 * imports parse and Run from here. The one exception is start, which runs the shell start script
 * in a separate process to check the exit status it passes on.
 */
package com.wm.deployer.CLI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The jobs that need no server, through ParseDeployerParams as MainClass runs it. */
class ParseDeployerParamsTest {

    /** Output and result of one parse. */
    static final class Run {
        final int code;
        final String out;

        Run(int code, String out) {
            this.code = code;
            this.out = out;
        }
    }

    static Run parse(String... args) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The print stream flushes on each line and is read as UTF-8, so out holds everything
        // printed before parse returns. System.out is put back in finally even when parse throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            int code = new ParseDeployerParams().parse(args);
            return new Run(code, out.toString(StandardCharsets.UTF_8));
        } finally {
            System.setOut(original);
        }
    }

    static int count(String text, String part) {
        // A limit of -1 keeps trailing empty strings, so a match at the very end is still counted.
        // For example count("a,b,", ",") splits into three parts and gives 2. Pattern.quote makes
        // part match literally.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void fullHelpAndUsage() {
        // All three options must print the same full help text.
        for (String option : new String[] {"--help", "--usage", "-u"}) {
            Run run = parse(option);
            assertEquals(0, run.code, option);
            assertTrue(run.out.contains("SUCCESS - 0"), option);
            assertTrue(run.out.contains("Deployer.(sh|bat) --help -command <>"), option);
            assertTrue(run.out.contains("About  : Deployer.(sh|bat) --about"), option);
        }
    }

    @Test
    void helpForOneCommand() {
        Run list = parse("--help", "-command", "list");
        assertEquals(0, list.code);
        assertTrue(list.out.contains("List details :Deployer.(sh|bat) --list"));
        assertFalse(list.out.contains("About  :"));

        Run describe = parse("--help", "-command", "describe build");
        assertTrue(describe.out.contains("-build <>"));

        Run unknown = parse("--help", "-command", "fly");
        // An unknown -command value is reported in the text only, and its result code is not
        // checked.
        assertTrue(unknown.out.contains("Incorrect input provided for -command parameter"));
    }

    @Test
    void commandWithoutValueIsReported() {
        Run run = parse("--help", "-command");
        assertEquals(-1, run.code);
        assertTrue(run.out.contains("command [DEP.0100.-799] requires a value."), run.out);
    }

    @Test
    void unknownOptionIsReported() {
        Run run = parse("--bogus");
        assertEquals(-970, run.code);
        assertTrue(run.out.contains("ERROR - -970"));
        assertTrue(run.out.contains("--bogus."));
    }

    @Test
    void missingConnectionParametersAreReportedOnce() {
        Run host = parse("--list", "-candidate", "project");
        Run port = parse("--list", "-candidate", "project", "-host", "localhost");
        Run user = parse("--list", "-candidate", "project", "-host", "localhost", "-port", "5555");
        assertEquals(-100, host.code);
        assertEquals(-101, port.code);
        assertEquals(-102, user.code);
        assertEquals(1, count(host.out, "ERROR - -100"), host.out);
        assertEquals(1, count(port.out, "ERROR - -101"), port.out);
        assertEquals(1, count(user.out, "ERROR - -102"), user.out);
    }

    @Test
    void exitStatusThroughTheStartScript() throws Exception {
        assertEquals(0, start("--help"));
        // A list without -host fails in parse with -100, and the start script must turn that
        // failure into exit status 8.
        assertEquals(8, start("--list", "-candidate", "project"));
    }

    static int start(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // The script is found relative to the working directory, so the test runs from the project
        // root.
        command[0] = new File("bin/Deployer.sh").getAbsolutePath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        return process.waitFor();
    }
}
