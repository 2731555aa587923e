/*
 * Runs each server-backed CLI job through ParseDeployerParamsTest.parse against a DeploymentServer
 * that is started fresh for every test. The server is rooted in a temporary home seeded from
 * stubs/server. Helpers append host, port and credentials to the job arguments, and
 * prepareCandidate builds the shared Billing/B1/DC1 setup that many tests start from. Tests check
 * the numeric result and the text printed on System.out, including which calls fail and in which
 * order objects may be created and deleted.
 */
package com.wm.deployer.CLI;

import static com.wm.deployer.CLI.ParseDeployerParamsTest.parse;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wm.deployer.CLI.ParseDeployerParamsTest.Run;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DeploymentServer;

/** The server-backed jobs, through ParseDeployerParams, against the stand-in on a free port. */
class DeployerJobsTest {

    /**
     * JUnit gives each test a new empty directory, so projects, locks and exported files never
     * carry over from one test to the next.
     */
    @TempDir
    Path home;

    DeploymentServer server;
    File inbound;
    File outbound;

    @BeforeEach
    void startServer() throws Exception {
        // The seed is read from a path relative to the working directory, so the tests must run
        // from the project root.
        Files.copy(Paths.get("stubs/server/seed.properties"), home.resolve("seed.properties"));
        // Port 0 lets the server pick a free port, and getPort reports the one it chose to
        // connection().
        server = new DeploymentServer(home.toFile(), 0);
        server.start();
        // Export writes into outbound and import reads from inbound. Tests copy files between the
        // two to move an exported archive back in.
        inbound = home.resolve("packages/WmDeployer/replicate/inbound").toFile();
        outbound = home.resolve("packages/WmDeployer/replicate/outbound").toFile();
    }

    @AfterEach
    void stopServer() {
        // Stopping after every test releases the port and the server that startServer created,
        // including the one the SSL test replaces.
        server.stop();
    }

    String[] connection(String user, String pwd) {
        // The connection options come after the job options. For example as("guest", "guest123",
        // "--list") parses --list -host localhost -port N -user guest -pwd guest123.
        return new String[] {"-host", "localhost", "-port", String.valueOf(server.getPort()), "-user", user, "-pwd", pwd};
    }

    Run as(String user, String pwd, String... args) {
        List<String> all = new ArrayList<>(Arrays.asList(args));
        all.addAll(Arrays.asList(connection(user, pwd)));
        return parse(all.toArray(new String[0]));
    }

    Run admin(String... args) {
        return as("Administrator", "admin123", args);
    }

    /** Locks Billing, creates build B1 and candidate DC1 of it on map Staging. */
    void prepareCandidate() {
        // Order matters: create fails on an unlocked project, as lockRuleOfCreateDeleteAndSet
        // shows, and the candidate needs build B1 to exist first.
        assertEquals(0, admin("--lockProject", "-project", "Billing").code);
        assertEquals(0, admin("--create", "-build", "B1", "-project", "Billing").code);
        assertEquals(0, admin("--create", "-dc", "DC1", "-build", "B1", "-map", "Staging", "-project", "Billing").code);
    }

    /**
     * No -pwd is given, so the CLI prints a "Password:" prompt and reads the line from System.in.
     * System.in is restored in finally so later tests do not read from the replaced stream.
     */
    @Test
    void passwordPrompt() {
        InputStream original = System.in;
        System.setIn(new ByteArrayInputStream("admin123\n".getBytes(StandardCharsets.UTF_8)));
        try {
            Run run = parse("--list", "-candidate", "project", "-host", "localhost", "-port", String.valueOf(server.getPort()),
                    "-user", "Administrator");
            assertEquals(0, run.code, run.out);
            assertTrue(run.out.contains("Password:"));
            assertTrue(run.out.contains("Billing"));
        } finally {
            System.setIn(original);
        }
    }

    /**
     * The first run must rewrite the plain pwd line as an {AES} value. The second run proves that
     * the stored value still decrypts to a password the server accepts.
     */
    @Test
    void configFilePasswordIsWrittenBackEncrypted() throws Exception {
        File config = home.resolve("cli.properties").toFile();
        Files.write(config.toPath(), ("user=Administrator\npwd=admin123\nhost=localhost\nport=" + server.getPort() + "\n").getBytes());
        assertEquals(0, parse("--about", "-configfile", config.getPath()).code);
        String written = new String(Files.readAllBytes(config.toPath()));
        assertFalse(written.contains("admin123"));
        assertTrue(written.contains("pwd={AES}"));
        assertEquals(0, parse("--about", "-configfile", config.getPath()).code);
    }

    @Test
    void sslWithClientCertificate() throws Exception {
        Path ssl = Files.createDirectory(home.resolve("ssl"));
        char[] pass = "secret123".toCharArray();
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-keystore", ssl.resolve("server.p12").toString(), "-storetype", "PKCS12", "-storepass", "secret123");
        keytool("-genkeypair", "-alias", "client", "-keyalg", "RSA", "-dname", "CN=Administrator",
                "-keystore", ssl.resolve("client.p12").toString(), "-storetype", "PKCS12", "-storepass", "secret123");
        KeyStore serverStore = load(ssl.resolve("server.p12"), pass);
        KeyStore clientStore = load(ssl.resolve("client.p12"), pass);
        // Adding the client certificate as a trusted entry in the server's store lets the server
        // accept that client when it presents it.
        serverStore.setCertificateEntry("client", clientStore.getCertificate("client"));
        try (java.io.OutputStream out = Files.newOutputStream(ssl.resolve("server.p12"))) {
            serverStore.store(out, pass);
        }
        // getEncoded gives the private key in PKCS#8 DER and the certificates in DER, which are
        // the forms the client loads for -privKey, -senderCert and -caCert.
        Files.write(ssl.resolve("client.key"), clientStore.getKey("client", pass).getEncoded());
        Files.write(ssl.resolve("client.crt"), clientStore.getCertificate("client").getEncoded());
        Files.write(ssl.resolve("server.crt"), serverStore.getCertificate("server").getEncoded());

        // A new server is created so HTTPS can be enabled on its own port before start. The test
        // then connects to getHttpsPort, not getPort.
        server.stop();
        server = new DeploymentServer(home.toFile(), 0);
        server.enableHttps(0, ssl.resolve("server.p12").toFile(), pass);
        server.start();
        String port = String.valueOf(server.getHttpsPort());
        // No -user or -pwd is passed, yet the run must succeed, so the client certificate and the
        // trusted server.crt carry the whole connection.
        Run run = parse("--about", "-host", "localhost", "-port", port, "-useSSL", "-privKey", ssl.resolve("client.key").toString(),
                "-senderCert", ssl.resolve("client.crt").toString(), "-caCert", ssl.resolve("server.crt").toString());
        assertEquals(0, run.code, run.out);
        assertTrue(run.out.contains("1.0-standin"));

        // -senderCert without -privKey must give -105, and -privKey without -senderCert must give
        // -106. The named files are never created.
        assertEquals(-105, parse("--about", "-host", "localhost", "-port", port, "-useSSL", "-senderCert", "c.crt").code);
        assertEquals(-106, parse("--about", "-host", "localhost", "-port", port, "-useSSL", "-privKey", "c.key").code);
    }

    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        // The keytool of the running JDK is used, so no other installation is needed. Its output
        // is discarded and only a zero exit status is checked.
        command.add(System.getProperty("java.home") + "/bin/keytool");
        command.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor());
    }

    static KeyStore load(Path file, char[] pass) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file.toFile())) {
            store.load(in, pass);
        }
        return store;
    }

    /**
     * Both a rejected password (HTTP 401) and a refused connection come back as the generic -999,
     * and the cause appears only in the printed text.
     */
    @Test
    void serviceErrorsAreReported() throws Exception {
        Run wrongPassword = as("Administrator", "wrong", "--list", "-candidate", "project");
        assertEquals(-999, wrongPassword.code);
        assertTrue(wrongPassword.out.contains("401"));

        int freePort;
        // Binding port 0 and closing the socket at once yields a port with nothing listening on
        // it, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        Run down = parse("--about", "-host", "localhost", "-port", String.valueOf(freePort), "-user", "Administrator", "-pwd", "x");
        assertEquals(-999, down.code);
        assertTrue(down.out.contains("Connection refused"), down.out);
    }

    @Test
    void about() {
        Run run = admin("--about");
        assertEquals(0, run.code);
        assertTrue(run.out.contains("Server Version"));
        assertTrue(run.out.contains("1.0-standin"));
        // The about output must include the Java version of the JVM running the CLI as well as the
        // server version.
        assertTrue(run.out.contains(System.getProperty("java.version")));
    }

    /**
     * "Project" with a capital letter must select the same list as "project", and the guest
     * account with viewer rights may list projects.
     */
    @Test
    void listProjectsInAnyLetterCaseAndAsViewer() {
        Run run = admin("--list", "-candidate", "Project");
        assertEquals(0, run.code, run.out);
        assertTrue(run.out.contains("Billing") && run.out.contains("Invoicing services") && run.out.contains("Inventory"));
        Run viewer = as("guest", "guest123", "--list", "-candidate", "project");
        assertTrue(viewer.out.contains("Billing"));
        assertFalse(viewer.out.contains("No projects found"));
    }

    @Test
    void listBuildsMapsAndCandidates() {
        prepareCandidate();
        assertTrue(admin("--list", "-candidate", "build", "-project", "Billing").out.contains("B1"));
        assertTrue(admin("--list", "-candidate", "map", "-project", "Billing").out.contains("Staging servers"));
        Run candidates = admin("--list", "-candidate", "dc", "-project", "Billing");
        assertEquals(0, candidates.code);
        assertTrue(candidates.out.contains("DC1"));
        assertTrue(admin("--list", "-candidate", "build", "-project", "Inventory").out.contains("No builds found"));
    }

    @Test
    void viewerMayNotListBuilds() {
        prepareCandidate();
        Run run = as("guest", "guest123", "--list", "-candidate", "build", "-project", "Billing");
        // The viewer is refused with -802 and no build names leak into the output.
        assertEquals(-802, run.code);
        assertFalse(run.out.contains("B1"));
    }

    @Test
    void listReportsAndShowThem() {
        prepareCandidate();
        // Simulate and checkpoint each add a deployment report, and ids follow that order: 1 for
        // Simulation and 2 for Checkpoint.
        admin("--simulate", "-dc", "DC1", "-project", "Billing");
        admin("--checkpoint", "-dc", "DC1", "-project", "Billing");
        Run deploymentReports = admin("--list", "-candidate", "deploymentReport", "-project", "Billing", "-dc", "DC1");
        assertEquals(0, deploymentReports.code);
        assertTrue(deploymentReports.out.contains("1\t\tSimulation"));
        assertTrue(deploymentReports.out.contains("2\t\tCheckpoint"));
        assertTrue(admin("--list", "-candidate", "buildReport", "-project", "Billing", "-build", "B1").out.contains("Administrator"));

        Run second = admin("--showReport", "-candidate", "deploymentReport", "-dc", "DC1", "-project", "Billing", "-id", "2");
        assertEquals(0, second.code);
        assertTrue(second.out.contains("Checkpoint report"));
        Run build = admin("--showReport", "-candidate", "buildReport", "-build", "B1", "-project", "Billing", "-id", "1");
        assertTrue(build.out.contains("extracted billing.invoices:createInvoice"));
        // A non-numeric -id is rejected with -975.
        assertEquals(-975, admin("--showReport", "-candidate", "buildReport", "-build", "B1", "-project", "Billing", "-id", "x").code);
    }

    @Test
    void listMapFilesAndBadCandidates() throws Exception {
        Files.write(new File(inbound, "Staging.map").toPath(), "map=Staging\n".getBytes());
        Files.write(new File(inbound, "B1.build").toPath(), "build=B1\n".getBytes());
        // Only .map files from inbound are listed, so B1.build must not appear.
        Run run = admin("--list", "-candidate", "mapFile");
        assertEquals(0, run.code);
        assertTrue(run.out.contains("Staging.map"));
        assertFalse(run.out.contains("B1.build"));
        // An unknown candidate type gives -968, while a missing -candidate gives -959.
        assertEquals(-968, admin("--list", "-candidate", "bogus").code);
        assertEquals(-959, admin("--list").code);
    }

    @Test
    void lockRuleOfCreateDeleteAndSet() throws Exception {
        Run create = admin("--create", "-build", "B1", "-project", "Billing");
        assertEquals(-999, create.code);
        assertTrue(create.out.contains("Cannot create as project Billing is not locked"));
        Run delete = admin("--delete", "-project", "Billing");
        assertTrue(delete.out.contains("Cannot delete as project Billing is not locked"));
        // Once developer holds the lock, Administrator may neither delete nor set properties on
        // the project.
        assertEquals(0, as("developer", "dev123", "--lockProject", "-project", "Billing").code);
        assertTrue(admin("--delete", "-project", "Billing").out.contains("Cannot delete as project Billing is locked by developer"));
        Path file = home.resolve("p.properties");
        Files.write(file, "owner=team-a\n".getBytes());
        assertEquals(-999, admin("--setProjectProperties", "-project", "Billing", "-projectFile", file.toString()).code);
        // an admin may unlock what another user locked
        assertEquals(0, admin("--unlockProject", "-project", "Billing").code);
        // Unlocking a project that is already unlocked fails with -999.
        assertEquals(-999, admin("--unlockProject", "-project", "Billing").code);
    }

    @Test
    void createAndRebuild() {
        prepareCandidate();
        Run rebuild = admin("--reBuild", "-build", "B1", "-project", "Billing");
        assertEquals(0, rebuild.code);
        assertTrue(rebuild.out.contains("re-created"));
        // Creating a candidate that already exists fails with -999.
        assertEquals(-999, admin("--create", "-dc", "DC1", "-build", "B1", "-map", "Staging", "-project", "Billing").code);
    }

    @Test
    void deleteCandidateBuildMapAndProject() {
        prepareCandidate();
        // B1 cannot be deleted while candidate DC1 is built from it. Deleting proceeds from
        // candidate to build, map and project.
        assertEquals(-999, admin("--delete", "-build", "B1", "-project", "Billing").code);
        assertEquals(0, admin("--delete", "-dc", "DC1", "-project", "Billing").code);
        assertEquals(0, admin("--delete", "-build", "B1", "-project", "Billing").code);
        assertEquals(0, admin("--delete", "-map", "Staging", "-project", "Billing").code);
        assertEquals(0, admin("--delete", "-project", "Billing").code);
        assertFalse(admin("--list", "-candidate", "project").out.contains("Billing"));
    }

    @Test
    void describeCandidateBuildAndBuildFile() throws Exception {
        prepareCandidate();
        admin("--checkpoint", "-dc", "DC1", "-project", "Billing");
        // Checkpoint gives report 1 and deploy gives report 2, which is why the describe output
        // must show "2\t\tDeployment".
        admin("--deploy", "-dc", "DC1", "-project", "Billing");
        Run candidate = admin("--describe", "-dc", "DC1", "-project", "Billing");
        assertEquals(0, candidate.code);
        assertTrue(candidate.out.contains("Staging") && candidate.out.contains("2\t\tDeployment"));
        assertTrue(candidate.out.contains("Has Been Checkpointed  : true"), candidate.out);

        Run build = admin("--describe", "-build", "B1", "-project", "Billing", "-varsub");
        assertTrue(build.out.contains("billing.db:InvoiceAdapter"));
        assertTrue(build.out.contains("map Staging: InvoiceAdapter.url = staging-db/billing"));

        admin("--export", "-project", "Billing", "-build", "B1");
        // -buildFile is read from inbound, so the exported archive is copied over from outbound
        // first.
        Files.copy(new File(outbound, "B1.build").toPath(), new File(inbound, "B1.build").toPath());
        Run file = admin("--describe", "-buildFile", "B1.build", "-project", "Billing");
        assertEquals(0, file.code);
        assertTrue(file.out.contains("billing.invoices:sendInvoice"));
        // describe needs one of -dc, -build or -buildFile, giving -943 without them, and needs
        // -project, giving -961 without it.
        assertEquals(-943, admin("--describe", "-project", "Billing").code);
        assertEquals(-961, admin("--describe", "-dc", "DC1").code);
    }

    @Test
    void exportWritesFilesToOutbound() {
        prepareCandidate();
        assertEquals(0, admin("--export", "-project", "Billing", "-build", "B1").code);
        // A second export of the same build fails with -999 unless -overwrite is given.
        assertEquals(-999, admin("--export", "-project", "Billing", "-build", "B1").code);
        assertEquals(0, admin("--export", "-project", "Billing", "-build", "B1", "-overwrite").code);
        assertEquals(0, admin("--export", "-project", "Billing", "-map", "Staging").code);
        assertEquals(0, admin("--export", "-project", "Billing", "-map", "Staging", "-varsub").code);
        assertEquals(0, admin("--export", "-project", "Billing", "-projectProperties").code);
        // The delete spec file is named after the project, Billing.delete, not after the "d" given
        // here.
        assertEquals(0, admin("--export", "-project", "Billing", "-deleteSpec", "d").code);
        assertEquals(0, admin("--export", "-project", "Billing", "-projectAutomatorSpec", "s", "-exportMapDefinition").code);
        // Seven successful exports leave six files, because the -overwrite run replaces B1.build.
        // The list is sorted because File.list returns names in no set order.
        assertEquals(Arrays.asList("B1.build", "Billing.delete", "Billing.properties", "Billing.spec", "Staging.map", "Staging.varsub"),
                sorted(outbound.list()));
    }

    static List<String> sorted(String[] names) {
        // The array is sorted in place, so the caller's array is changed too.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    void importFromInbound() throws Exception {
        prepareCandidate();
        admin("--export", "-project", "Billing", "-build", "B1");
        admin("--export", "-project", "Billing", "-map", "Staging");
        admin("--export", "-project", "Billing", "-map", "Staging", "-varsub");
        admin("--export", "-project", "Billing", "-deleteSpec", "d");
        for (String name : outbound.list()) {
            Files.copy(new File(outbound, name).toPath(), new File(inbound, name).toPath());
        }
        admin("--delete", "-dc", "DC1", "-project", "Billing");
        // The project is deleted first, so the build import must recreate Billing before B1 can be
        // listed under it.
        admin("--delete", "-project", "Billing");
        Run build = admin("--import", "-buildFile", "B1.build");
        assertEquals(0, build.code, build.out);
        assertTrue(admin("--list", "-candidate", "build", "-project", "Billing").out.contains("B1"));
        assertEquals(0, admin("--import", "-mapFile", "Staging.map", "-project", "Billing").code);
        // Importing the same map again fails with -999 unless -overwrite is given.
        assertEquals(-999, admin("--import", "-mapFile", "Staging.map", "-project", "Billing").code);
        assertEquals(0, admin("--import", "-mapFile", "Staging.map", "-project", "Billing", "-overwrite").code);
        assertEquals(0, admin("--import", "-varsub", "-vsFile", "Staging.varsub", "-map", "Staging", "-project", "Billing").code);
        assertEquals(0, admin("--import", "-deleteSpec", "Billing.delete", "-project", "Billing").code);
    }

    @Test
    void buildArchiveWithoutItsProjectGives972() throws Exception {
        Files.write(new File(inbound, "Lost.build").toPath(), "build=Lost\nassets=a\n".getBytes());
        Run run = admin("--import", "-buildFile", "Lost.build");
        assertEquals(-999, run.code);
        // The archive names build Lost, which belongs to no project on the server. The failure is
        // the generic -999, and the printed text carries -972.
        assertTrue(run.out.contains("[DEP.0100.-972]"));
    }

    @Test
    void simulateCheckpointDeployAndRollback() throws Exception {
        prepareCandidate();
        Path reports = Files.createDirectory(home.resolve("my-reports"));
        Run simulate = admin("--simulate", "-dc", "DC1", "-project", "Billing", "-reportFilePath", reports.toString());
        assertEquals(0, simulate.code);
        assertTrue(simulate.out.contains("Report file name"));
        // -reportFilePath makes the simulation write exactly one report file into the given
        // directory.
        assertEquals(1, reports.toFile().list().length);
        assertEquals(0, admin("--checkpoint", "-dc", "DC1", "-project", "Billing").code);
        assertEquals(0, admin("--deploy", "-dc", "DC1", "-project", "Billing").code);
        Run again = admin("--deploy", "-dc", "DC1", "-project", "Billing");
        // A repeated deploy without -force returns a positive 999 and writes no report, while
        // -force lets it run again.
        assertEquals(999, again.code);
        assertTrue(again.out.contains("Report not generated"));
        assertEquals(0, admin("--deploy", "-dc", "DC1", "-project", "Billing", "-force").code);
        Run rollback = admin("--rollback", "-dc", "DC1", "-project", "Billing");
        assertEquals(0, rollback.code);
        assertTrue(rollback.out.contains("Rollback of deployment candidate DC1"));
    }

    @Test
    void extractToRepository() {
        Run run = admin("--extract", "-repoServer", "repo1", "-extractionSet", "set1");
        assertEquals(0, run.code);
        assertTrue(run.out.contains("set1") && run.out.contains("repo1"));
        // Extraction creates ExtractorProject on the server.
        assertTrue(admin("--list", "-candidate", "project").out.contains("ExtractorProject"));
        // Without -repoServer extract gives -977, and without -extractionSet it gives -976.
        assertEquals(-977, admin("--extract", "-extractionSet", "set1").code);
        assertEquals(-976, admin("--extract", "-repoServer", "repo1").code);
    }

    @Test
    void setAndGetProjectProperties() throws Exception {
        assertEquals(0, admin("--lockProject", "-project", "Billing").code);
        Path file = home.resolve("p.properties");
        Files.write(file, "owner=team-a\ndescription=Invoicing v2\nbudget=10\n".getBytes());
        assertEquals(0, admin("--setProjectProperties", "-project", "Billing", "-projectFile", file.toString()).code);
        Run get = admin("--getProjectProperties", "-project", "Billing");
        assertEquals(0, get.code);
        int name = get.out.indexOf("Project Name");
        int status = get.out.indexOf("Locked by Administrator");
        int description = get.out.indexOf("Invoicing v2");
        int budget = get.out.indexOf("budget");
        int owner = get.out.indexOf("owner");
        // Project Name, lock status and description come first. budget must come before owner even
        // though the file lists owner first.
        assertTrue(name >= 0 && name < status && status < description && description < budget && budget < owner, get.out);
        Run missing = admin("--setProjectProperties", "-project", "Billing", "-projectFile", home.resolve("none").toString());
        assertEquals(-954, missing.code);
        // A missing properties file gives -954 with its message, and a missing -project gives
        // -961.
        assertTrue(missing.out.contains("ERROR - -954") && missing.out.contains("The project properties file was not found."), missing.out);
        assertEquals(-961, admin("--setProjectProperties", "-projectFile", file.toString()).code);
    }

    @Test
    void printHelpReturnsTheOptionRows() {
        String data = (String) DeployerServiceUtils.printHelp().get("data");
        // printHelp must return one row per entry of Args.allArgs, with no header or trailing
        // line.
        assertEquals(Args.allArgs.length, data.split("\n").length);
        assertTrue(data.contains("| --reportFilePath"));
    }
}
