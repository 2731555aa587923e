/*
 * Stand-in for the deployment server's services (not available here): the state of users,
 * projects, builds, maps and deployment candidates, and the services of shared/SERVICES.md that
 * read and change it. Files go to and come from <home>/packages/WmDeployer/replicate, reports go to
 * the reportFilePath given or to <home>/reports. See README, "stubs/".
 */
package standin;

import com.wm.data.IData;
import com.wm.data.IDataCursor;
import com.wm.data.IDataFactory;
import com.wm.data.IDataUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

class Services {

    static final class Report {
        final String type;
        final String timestamp;
        final String text;

        Report(String type, String timestamp, String text) {
            this.type = type;
            this.timestamp = timestamp;
            this.text = text;
        }
    }

    static final class Build {
        String description;
        String created;
        String user;
        int projectVersion;
        List<String> assets;
        final List<Report> reports = new ArrayList<>();
    }

    static final class MapSet {
        String description = "";
        List<String> targets = new ArrayList<>();
        final Map<String, String> varsubs = new LinkedHashMap<>();
    }

    static final class Candidate {
        String build;
        String map;
        boolean deployed;
        boolean checkpointed;
        final List<Report> reports = new ArrayList<>();
    }

    static final class Project {
        String description = "";
        List<String> assets = new ArrayList<>();
        final Map<String, String> properties = new LinkedHashMap<>();
        String lockHolder;
        int version = 1;
        final Map<String, Build> builds = new LinkedHashMap<>();
        final Map<String, MapSet> maps = new LinkedHashMap<>();
        final Map<String, Candidate> candidates = new LinkedHashMap<>();
        List<String> deletionSet = new ArrayList<>();
        final List<String> extractionSets = new ArrayList<>();
    }

    /** A request the state refuses: answered with status "error" and this message. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    private final File home;
    private final File inbound;
    private final File outbound;
    private final Map<String, String[]> users = new LinkedHashMap<>();
    private final boolean lockingEnabled;
    private final Map<String, Project> projects = new LinkedHashMap<>();

    Services(File home) throws IOException {
        this.home = home;
        File replicate = new File(home, "packages/WmDeployer/replicate");
        inbound = new File(replicate, "inbound");
        outbound = new File(replicate, "outbound");
        inbound.mkdirs();
        outbound.mkdirs();
        Properties seed = load(new File(home, "seed.properties"));
        for (String user : list(seed.getProperty("users"))) {
            users.put(user, new String[] {seed.getProperty("user." + user + ".password"), seed.getProperty("user." + user + ".role")});
        }
        lockingEnabled = Boolean.parseBoolean(seed.getProperty("lockingEnabled"));
        for (String name : list(seed.getProperty("projects"))) {
            String prefix = "project." + name + ".";
            Project project = new Project();
            project.description = seed.getProperty(prefix + "description", "");
            project.assets = list(seed.getProperty(prefix + "assets"));
            for (String mapName : list(seed.getProperty(prefix + "maps"))) {
                String mapPrefix = prefix + "map." + mapName + ".";
                MapSet map = new MapSet();
                map.description = seed.getProperty(mapPrefix + "description", "");
                map.targets = list(seed.getProperty(mapPrefix + "targets"));
                for (String key : seed.stringPropertyNames()) {
                    if (key.startsWith(mapPrefix + "varsub.")) {
                        map.varsubs.put(key.substring(mapPrefix.length() + 7), seed.getProperty(key));
                    }
                }
                project.maps.put(mapName, map);
            }
            projects.put(name, project);
        }
    }

    boolean isUser(String user) {
        return users.containsKey(user);
    }

    boolean checkPassword(String user, String password) {
        return isUser(user) && users.get(user)[0].equals(password);
    }

    synchronized IData invoke(String service, String user, IData input) throws IOException {
        IDataCursor in = input.getCursor();
        try {
            switch (service) {
                case "wm.server.packages.adminui:packageInfo":
                    return new Reply().put("package", IDataUtil.getString(in, "package")).put("version", "1.0")
                            .put("publisher", "Stand-in deployment server").put("jvm_version", System.getProperty("java.version"))
                            .put("description", "Stand-in for the deployment server").put("build", "1")
                            .done("success", "Package information");
                case "wm.dev.util:getServerVersion":
                    return new Reply().put("Version", "1.0-standin").done("success", "Server version");
                case "wm.deployer.UIAuthorization:checkLock":
                    return checkLock(IDataUtil.getString(in, "projectName"), user);
                case "wm.deployer.UIAuthorization:isAuthorized":
                    boolean viewer = "viewer".equals(users.get(user)[1]);
                    return new Reply().put("isAuth", String.valueOf(!viewer || "VIEW".equals(IDataUtil.getString(in, "taskName"))))
                            .done("success", "Authorization checked");
                case "wm.deployer.UIAuthorization:lockProject":
                    project(in).lockHolder = user;
                    return done("Project " + name(in) + " locked by " + user);
                case "wm.deployer.UIAuthorization:unlockProject":
                    project(in).lockHolder = null;
                    return done("Project " + name(in) + " unlocked");
                case "wm.deployer.gui.UIProject:listProjects":
                    return listProjects();
                case "wm.deployer.gui.UIProject:deleteProject":
                    project(in);
                    projects.remove(name(in));
                    return done("Project " + name(in) + " deleted");
                case "wm.deployer.gui.UIProject:getFormattedProjectInfo":
                    return projectInfo(in);
                case "wm.deployer.gui.UIProject:updateProject":
                    return updateProject(input);
                case "wm.deployer.gui.UIProject:getProjectInfo":
                    return exportProjectProperties(in);
                case "wm.deployer.gui.UIProject:exportDeleteBundles":
                    return write(name(in) + ".delete", String.join("\n", project(in).deletionSet) + "\n");
                case "wm.deployer.gui.UIProject:importDeleteBundles":
                    project(in).deletionSet = readLines(IDataUtil.getString(in, "fileName"));
                    return done("Deletion set of project " + name(in) + " imported");
                case "wm.deployer.gui.UIRelease:listReleases":
                    return listBuilds(in);
                case "wm.deployer.gui.UIRelease:getReleaseInfo":
                    return buildInfo(in);
                case "wm.deployer.gui.UIRelease:deleteRelease":
                    return deleteBuild(in);
                case "wm.deployer.UIExtractor:extractSource":
                    return createBuild(in, user);
                case "wm.deployer.gui.UITarget:listProjectMapSets":
                    return listMaps(in);
                case "wm.deployer.gui.UITarget:listFilesInReplicateInBound":
                    return listInbound(IDataUtil.getString(in, "fileType"));
                case "wm.deployer.gui.UITarget:removeMapSetFromProject":
                    return deleteMap(in);
                case "wm.deployer.gui.UITarget:exportMap":
                    return exportMap(in);
                case "wm.deployer.gui.UITarget:importMap":
                    return importMap(in);
                case "wm.deployer.gui.UIVarsub:exportVarsub1":
                    return write(IDataUtil.getString(in, "mapSetName") + ".varsub", text(map(in).varsubs));
                case "wm.deployer.gui.UIVarsub:importVarsub1":
                    for (Map.Entry<Object, Object> entry : load(inboundFile(IDataUtil.getString(in, "importFileName"))).entrySet()) {
                        map(in).varsubs.put((String) entry.getKey(), (String) entry.getValue());
                    }
                    return done("Variable substitutions of map " + IDataUtil.getString(in, "mapSetName") + " imported");
                case "wm.deployer.gui.UIDeployment:listProjectDeployments":
                    return listCandidates(in);
                case "wm.deployer.gui.UIDeployment:addDeploymentToProject":
                    return createCandidate(in);
                case "wm.deployer.gui.UIDeployment:removeDeploymentFromProject":
                    candidate(in);
                    project(in).candidates.remove(IDataUtil.getString(in, "deploymentName"));
                    return done("Deployment candidate " + IDataUtil.getString(in, "deploymentName") + " deleted");
                case "wm.deployer.gui.UIDeployment:getDeployment":
                    Candidate candidate = candidate(in);
                    return new Reply().put("projectName", name(in)).put("deploymentName", IDataUtil.getString(in, "deploymentName"))
                            .put("mapSetName", candidate.map).put("buildName", candidate.build)
                            .put("deployed", String.valueOf(candidate.deployed)).put("checkpointed", String.valueOf(candidate.checkpointed))
                            .done("success", "Deployment candidate " + IDataUtil.getString(in, "deploymentName"));
                case "wm.deployer.gui.UIDeployment:listDeploymentReportsChronologically":
                    return new Reply().put("projectName", name(in)).put("deploymentName", IDataUtil.getString(in, "deploymentName"))
                            .put("reports", reportRows(candidate(in).reports, true)).done("success", "Deployment reports");
                case "wm.deployer.gui.UIReplicate:exportBuild":
                    return exportBuild(in);
                case "wm.deployer.gui.UIReplicate:importBuild":
                    return importBuild(IDataUtil.getString(in, "buildName"), user);
                case "wm.deployer.gui.UIReplicate:describeBuild":
                    return describeBuild(in);
                case "wm.deployer.Util:exportProjectToProjectAutomatorSpecification":
                    return exportSpecification(in);
                case "wm.deployer.UIDeployer:deployToTargets":
                    return deploy(in);
                case "wm.deployer.gui.UICheckpoint:createCheckpoint":
                    return checkpoint(in, false);
                case "wm.deployer.gui.UICheckpoint:rollbackToCheckpoint":
                    return checkpoint(in, true);
                case "wm.deployer.gui.UICSExtractor:extractAssetsToRepository":
                    return extractToRepository(in);
                case "wm.deployer.gui.CLIReporting:getReportForCLI":
                    return showReport(in);
                default:
                    throw new Refusal("Unknown service " + service);
            }
        } catch (Refusal refusal) {
            return new Reply().done("error", refusal.getMessage());
        }
    }

    // ------------------------------------------------------------------ look-ups

    private static String name(IDataCursor in) {
        String name = IDataUtil.getString(in, "projectName");
        return name != null ? name : IDataUtil.getString(in, "project");
    }

    private Project project(IDataCursor in) {
        Project project = projects.get(name(in));
        if (project == null) {
            throw new Refusal("Project " + name(in) + " does not exist");
        }
        return project;
    }

    private Build build(IDataCursor in, String key) {
        Build build = project(in).builds.get(IDataUtil.getString(in, key));
        if (build == null) {
            throw new Refusal("Build " + IDataUtil.getString(in, key) + " does not exist in project " + name(in));
        }
        return build;
    }

    private MapSet map(IDataCursor in) {
        MapSet map = project(in).maps.get(IDataUtil.getString(in, "mapSetName"));
        if (map == null) {
            throw new Refusal("Map " + IDataUtil.getString(in, "mapSetName") + " does not exist in project " + name(in));
        }
        return map;
    }

    private Candidate candidate(IDataCursor in) {
        Candidate candidate = project(in).candidates.get(IDataUtil.getString(in, "deploymentName"));
        if (candidate == null) {
            throw new Refusal("Deployment candidate " + IDataUtil.getString(in, "deploymentName") + " does not exist in project " + name(in));
        }
        return candidate;
    }

    // ------------------------------------------------------------------ projects and locks

    private IData checkLock(String name, String user) {
        Project project = projects.get(name);
        Reply reply = new Reply().put("isLocked", String.valueOf(project != null && project.lockHolder != null))
                .put("sameUser", String.valueOf(project != null && user.equals(project.lockHolder)))
                .put("isLockingEnabled", String.valueOf(lockingEnabled)).put("isAdmin", String.valueOf("admin".equals(users.get(user)[1])));
        if (project == null) {
            return reply.done("error", "project " + name + " does not exist");
        }
        if (!lockingEnabled) {
            return reply.done("success", "locking is disabled");
        }
        return reply.done("success", project.lockHolder == null ? "project " + name + " is not locked" : "project " + name + " is locked by " + project.lockHolder);
    }

    private IData listProjects() {
        List<IData> rows = new ArrayList<>();
        for (Map.Entry<String, Project> entry : projects.entrySet()) {
            rows.add(new Reply().put("projectName", entry.getKey()).put("description", entry.getValue().description).doc);
        }
        return new Reply().put("projects", rows.toArray(new IData[0])).done("success", rows.size() + " projects");
    }

    private IData projectInfo(IDataCursor in) {
        Project project = project(in);
        StringBuilder text = new StringBuilder("Project Properties -> Project Name = " + name(in)
                + " # Project Properties -> Project Status = " + (project.lockHolder == null ? "Unlocked" : "Locked by " + project.lockHolder)
                + " # Project Properties -> Description = " + project.description);
        for (Map.Entry<String, String> entry : project.properties.entrySet()) {
            text.append(" # Project Properties -> ").append(entry.getKey()).append(" = ").append(entry.getValue());
        }
        return new Reply().put("outputText", text.toString()).done("success", "Properties of project " + name(in));
    }

    /** Stores every entry of the input but projectName; description is the project's own. */
    private IData updateProject(IData input) {
        IDataCursor in = input.getCursor();
        Project project = project(in);
        for (IDataCursor walk = input.getCursor(); walk.hasMoreData(); walk.next()) {
            if (walk.getValue() instanceof String && !walk.getKey().equals("projectName")) {
                if (walk.getKey().equals("description")) {
                    project.description = (String) walk.getValue();
                } else {
                    project.properties.put(walk.getKey(), (String) walk.getValue());
                }
            }
        }
        project.version++;
        return done("Properties of project " + name(in) + " updated");
    }

    private IData exportProjectProperties(IDataCursor in) throws IOException {
        Project project = project(in);
        Map<String, String> properties = new LinkedHashMap<>();
        properties.put("description", project.description);
        properties.putAll(project.properties);
        return write(name(in) + ".properties", text(properties));
    }

    // ------------------------------------------------------------------ builds

    private IData listBuilds(IDataCursor in) {
        Project project = project(in);
        List<IData> rows = new ArrayList<>();
        for (Map.Entry<String, Build> entry : project.builds.entrySet()) {
            Build build = entry.getValue();
            rows.add(new Reply().put("releaseName", entry.getKey()).put("releaseDescription", build.description)
                    .put("isProjectNewer", String.valueOf(project.version > build.projectVersion)).put("releaseStatus", "Succeeded").doc);
        }
        return new Reply().put("releases", rows.toArray(new IData[0])).done("success", rows.size() + " builds");
    }

    private IData buildInfo(IDataCursor in) {
        Build build = build(in, "releaseName");
        return new Reply().put("projectName", name(in)).put("releaseName", IDataUtil.getString(in, "releaseName"))
                .put("releaseDescription", build.description).put("releaseExtractStartTime", build.created)
                .put("releaseExtractUser", build.user).put("isProjectNewer", String.valueOf(project(in).version > build.projectVersion))
                .put("releaseStatus", "Succeeded").put("reports", reportRows(build.reports, false)).done("success", "Build information");
    }

    private IData createBuild(IDataCursor in, String user) throws IOException {
        Project project = project(in);
        String name = IDataUtil.getString(in, "buildName");
        boolean again = project.builds.containsKey(name);
        Build build = again ? project.builds.get(name) : new Build();
        build.description = "Build " + name + " of project " + name(in);
        build.created = now();
        build.user = user;
        build.projectVersion = project.version;
        build.assets = new ArrayList<>(project.assets);
        project.builds.put(name, build);
        StringBuilder text = new StringBuilder("Build report\nProject: " + name(in) + "\nBuild: " + name + "\nCreated by: " + user + "\n");
        for (String asset : build.assets) {
            text.append("  extracted ").append(asset).append('\n');
        }
        addReport(build.reports, "Build", text.toString(), IDataUtil.getString(in, "reportFilePath"), name(in) + "_" + name);
        return done("Build " + name + (again ? " re-created" : " created") + " in project " + name(in) + " with " + build.assets.size() + " assets");
    }

    private IData deleteBuild(IDataCursor in) {
        build(in, "releaseName");
        String name = IDataUtil.getString(in, "releaseName");
        refuseWhileUsed(project(in), "Build " + name, name, true);
        project(in).builds.remove(name);
        return done("Build " + name + " deleted");
    }

    /** A build or map that a deployment candidate uses may not be deleted. */
    private static void refuseWhileUsed(Project project, String what, String name, boolean build) {
        for (Map.Entry<String, Candidate> entry : project.candidates.entrySet()) {
            if (name.equals(build ? entry.getValue().build : entry.getValue().map)) {
                throw new Refusal(what + " is used by deployment candidate " + entry.getKey());
            }
        }
    }

    private IData exportBuild(IDataCursor in) throws IOException {
        Build build = build(in, "buildName");
        String name = IDataUtil.getString(in, "buildName");
        if (new File(outbound, name + ".build").exists() && !"true".equals(IDataUtil.getString(in, "overwrite"))) {
            throw new Refusal("Build archive " + name + ".build exists already in outbound; use -overwrite");
        }
        Map<String, String> archive = new LinkedHashMap<>();
        archive.put("project", name(in));
        archive.put("projectDescription", project(in).description);
        archive.put("build", name);
        archive.put("description", build.description);
        archive.put("assets", String.join(",", build.assets));
        return write(name + ".build", text(archive));
    }

    /** Reads a build archive; one without its project fails with NoSuchElementException. */
    private Properties readArchive(String file) throws IOException {
        Properties archive = load(inboundFile(file));
        if (archive.getProperty("project") == null) {
            throw new NoSuchElementException("No project in build archive " + file);
        }
        return archive;
    }

    private IData importBuild(String file, String user) throws IOException {
        Properties archive = readArchive(file);
        String projectName = archive.getProperty("project");
        Project project = projects.get(projectName);
        if (project == null) {
            project = new Project();
            project.description = archive.getProperty("projectDescription", "");
            project.assets = list(archive.getProperty("assets"));
            projects.put(projectName, project);
        }
        Build build = new Build();
        build.description = archive.getProperty("description");
        build.created = now();
        build.user = user;
        build.projectVersion = project.version;
        build.assets = list(archive.getProperty("assets"));
        project.builds.put(archive.getProperty("build"), build);
        return done("Build " + archive.getProperty("build") + " imported into project " + projectName);
    }

    private IData describeBuild(IDataCursor in) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        if ("buildFile".equals(IDataUtil.getString(in, "describeType"))) {
            lines.addAll(list(readArchive(IDataUtil.getString(in, "buildName")).getProperty("assets")));
        } else {
            lines.addAll(build(in, "buildName").assets);
        }
        if ("true".equals(IDataUtil.getString(in, "varsub")) && projects.containsKey(name(in))) {
            for (Map.Entry<String, MapSet> map : projects.get(name(in)).maps.entrySet()) {
                for (Map.Entry<String, String> varsub : map.getValue().varsubs.entrySet()) {
                    lines.add("map " + map.getKey() + ": " + varsub.getKey() + " = " + varsub.getValue());
                }
            }
        }
        return new Reply().put("assets", lines).done("success", lines.size() + " lines");
    }

    // ------------------------------------------------------------------ maps

    private IData listMaps(IDataCursor in) {
        List<IData> rows = new ArrayList<>();
        for (Map.Entry<String, MapSet> entry : project(in).maps.entrySet()) {
            rows.add(new Reply().put("mapSetName", entry.getKey()).put("mapSetDescription", entry.getValue().description)
                    .put("canBeDeployed", String.valueOf(!entry.getValue().targets.isEmpty())).doc);
        }
        return new Reply().put("mapSets", rows.toArray(new IData[0])).done("success", rows.size() + " maps");
    }

    private IData deleteMap(IDataCursor in) {
        map(in);
        String name = IDataUtil.getString(in, "mapSetName");
        refuseWhileUsed(project(in), "Map " + name, name, false);
        project(in).maps.remove(name);
        return done("Map " + name + " deleted");
    }

    private IData exportMap(IDataCursor in) throws IOException {
        MapSet map = map(in);
        Map<String, String> file = new LinkedHashMap<>();
        file.put("map", IDataUtil.getString(in, "mapSetName"));
        file.put("description", map.description);
        file.put("targets", String.join(",", map.targets));
        return write(IDataUtil.getString(in, "mapSetName") + ".map", text(file));
    }

    private IData importMap(IDataCursor in) throws IOException {
        Project project = project(in);
        Properties file = load(inboundFile(IDataUtil.getString(in, "importFileName")));
        String name = file.getProperty("map");
        if (project.maps.containsKey(name) && !"true".equals(IDataUtil.getString(in, "overwrite"))) {
            throw new Refusal("Map " + name + " exists already in project " + name(in) + "; use -overwrite");
        }
        MapSet map = new MapSet();
        map.description = file.getProperty("description", "");
        map.targets = list(file.getProperty("targets"));
        project.maps.put(name, map);
        return done("Map " + name + " imported into project " + name(in));
    }

    private IData listInbound(String fileType) {
        List<String> names = new ArrayList<>();
        String[] files = inbound.list();
        if (files != null) {
            Arrays.sort(files);
            for (String file : files) {
                if (file.endsWith("." + fileType)) {
                    names.add(file);
                }
            }
        }
        return new Reply().put("files", names.toArray(new String[0])).done("success", names.size() + " files");
    }

    // ------------------------------------------------------------------ deployment candidates

    private IData listCandidates(IDataCursor in) {
        Project project = project(in);
        List<IData> rows = new ArrayList<>();
        for (Map.Entry<String, Candidate> entry : project.candidates.entrySet()) {
            Candidate candidate = entry.getValue();
            Build build = project.builds.get(candidate.build);
            rows.add(new Reply().put("deploymentName", entry.getKey())
                    .put("deploymentDescription", "Build " + candidate.build + " to map " + candidate.map)
                    .put("buildName", candidate.build).put("mapSetName", candidate.map)
                    .put("isProjectNewer", String.valueOf(build != null && project.version > build.projectVersion))
                    .put("canBeCheckpointed", String.valueOf(!candidate.deployed)).put("canBeDeployed", "true")
                    .put("canBeRolledBack", String.valueOf(candidate.deployed && candidate.checkpointed)).doc);
        }
        return new Reply().put("deployments", rows.toArray(new IData[0])).done("success", rows.size() + " deployment candidates");
    }

    private IData createCandidate(IDataCursor in) {
        Project project = project(in);
        String name = IDataUtil.getString(in, "deploymentName");
        if (project.candidates.containsKey(name)) {
            throw new Refusal("Deployment candidate " + name + " exists already in project " + name(in));
        }
        Candidate candidate = new Candidate();
        candidate.build = IDataUtil.getString(in, "buildName");
        candidate.map = IDataUtil.getString(in, "mapSetName");
        build(in, "buildName");
        map(in);
        project.candidates.put(name, candidate);
        return done("Deployment candidate " + name + " created for build " + candidate.build + " and map " + candidate.map);
    }

    private IData deploy(IDataCursor in) throws IOException {
        Candidate candidate = candidate(in);
        String name = IDataUtil.getString(in, "deploymentName");
        boolean simulate = "true".equals(IDataUtil.getString(in, "preDeployString"));
        if (!simulate && candidate.deployed && !"true".equals(IDataUtil.getString(in, "force"))) {
            return new Reply().done("warning", "Deployment candidate " + name + " has been deployed already; use -force to deploy it again");
        }
        if (!simulate) {
            candidate.deployed = true;
        }
        return deploymentReport(in, candidate, simulate ? "Simulation" : "Deployment", simulate ? "would be deployed" : "deployed");
    }

    private IData checkpoint(IDataCursor in, boolean rollback) throws IOException {
        Candidate candidate = candidate(in);
        if (!rollback) {
            candidate.checkpointed = true;
            return deploymentReport(in, candidate, "Checkpoint", "checkpoint taken");
        }
        if (!candidate.checkpointed) {
            throw new Refusal("Deployment candidate " + IDataUtil.getString(in, "deploymentName") + " has no checkpoint to roll back to");
        }
        candidate.deployed = false;
        return deploymentReport(in, candidate, "Rollback", "rolled back");
    }

    private IData deploymentReport(IDataCursor in, Candidate candidate, String type, String done) throws IOException {
        String name = IDataUtil.getString(in, "deploymentName");
        Build build = project(in).builds.get(candidate.build);
        if (build == null) {
            throw new Refusal("Build " + candidate.build + " of deployment candidate " + name + " does not exist");
        }
        StringBuilder text = new StringBuilder(type + " report\nProject: " + name(in) + "\nDeployment candidate: " + name
                + "\nBuild: " + candidate.build + "\nMap: " + candidate.map + "\n");
        for (String target : project(in).maps.get(candidate.map).targets) {
            for (String asset : build.assets) {
                text.append("  ").append(asset).append(" -> ").append(target).append(": ").append(done).append('\n');
            }
        }
        String file = addReport(candidate.reports, type, text.toString(), IDataUtil.getString(in, "reportFilePath"), name(in) + "_" + name);
        return new Reply().put("reportFileName", file).done("success", type + " of deployment candidate " + name + " finished");
    }

    // ------------------------------------------------------------------ reports

    /** Keeps the report and writes it to reportFilePath, or to the home's reports folder. */
    private String addReport(List<Report> reports, String type, String text, String reportFilePath, String prefix) throws IOException {
        Report report = new Report(type, now(), text);
        reports.add(report);
        File folder = reportFilePath != null ? new File(reportFilePath) : new File(home, "reports");
        folder.mkdirs();
        File file = new File(folder, prefix + "_" + type + "_" + report.timestamp.replaceAll("[^0-9]", "") + ".txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    private static IData[] reportRows(List<Report> reports, boolean withType) {
        IData[] rows = new IData[reports.size()];
        for (int i = 0; i < rows.length; i++) {
            Reply row = new Reply();
            if (withType) {
                row.put("reportType", reports.get(i).type);
            }
            rows[i] = row.put("reportTimestamp", reports.get(i).timestamp).doc;
        }
        return rows;
    }

    private IData showReport(IDataCursor in) {
        List<Report> reports = "build".equals(IDataUtil.getString(in, "candidate"))
                ? build(in, "candidateName").reports
                : project(in).candidates.containsKey(IDataUtil.getString(in, "candidateName"))
                        ? project(in).candidates.get(IDataUtil.getString(in, "candidateName")).reports : null;
        if (reports == null) {
            throw new Refusal("Deployment candidate " + IDataUtil.getString(in, "candidateName") + " does not exist in project " + name(in));
        }
        int id = Integer.parseInt(IDataUtil.getString(in, "id"));
        if (id < 0 || id >= reports.size()) {
            throw new Refusal("No report with Id " + (id + 1) + " for " + IDataUtil.getString(in, "candidateName"));
        }
        return new Reply().put("reportText", reports.get(id).text).done("success", "Report " + (id + 1));
    }

    // ------------------------------------------------------------------ specifications and extraction

    private IData exportSpecification(IDataCursor in) throws IOException {
        Project project = project(in);
        StringBuilder text = new StringBuilder("Project " + name(in) + ": " + project.description + "\n");
        for (Map.Entry<String, MapSet> map : project.maps.entrySet()) {
            if ("true".equals(IDataUtil.getString(in, "exportAliasDefinition"))) {
                text.append("alias ").append(String.join(",", map.getValue().targets)).append('\n');
            }
            if ("true".equals(IDataUtil.getString(in, "exportMapDefinition"))) {
                text.append("map ").append(map.getKey()).append(": ").append(map.getValue().description).append('\n');
            }
        }
        if ("true".equals(IDataUtil.getString(in, "exportDeploymentSetDefinition"))) {
            text.append("deployment set ").append(String.join(",", project.assets)).append('\n');
        }
        if ("true".equals(IDataUtil.getString(in, "exportBuildDefinition"))) {
            text.append("builds ").append(String.join(",", project.builds.keySet())).append('\n');
        }
        if ("true".equals(IDataUtil.getString(in, "exportDeploymentCandidateDefinition"))) {
            text.append("deployment candidates ").append(String.join(",", project.candidates.keySet())).append('\n');
        }
        return write(name(in) + ".spec", text.toString());
    }

    private IData extractToRepository(IDataCursor in) throws IOException {
        Project project = projects.get(name(in));
        if (project == null) {
            project = new Project();
            project.description = "Extraction sets";
            projects.put(name(in), project);
        }
        String set = IDataUtil.getString(in, "bundleName");
        String repository = IDataUtil.getString(in, "csAliasName");
        project.extractionSets.add(set);
        String file = addReport(new ArrayList<>(), "Extraction", "Extraction set " + set + " extracted to repository " + repository + "\n",
                null, name(in) + "_" + set);
        return new Reply().put("reportFileName", file)
                .done("success", "Extraction set " + set + " extracted to repository " + repository + " and recorded in project " + name(in));
    }

    // ------------------------------------------------------------------ helpers

    /** Builds a document; status and message always come last. */
    static final class Reply {
        final IData doc = IDataFactory.create();
        private final IDataCursor cursor = doc.getCursor();

        Reply put(String key, Object value) {
            cursor.insertAfter(key, value);
            return this;
        }

        IData done(String status, String message) {
            return put("status", status).put("message", message).doc;
        }
    }

    private static IData done(String message) {
        return new Reply().done("success", message);
    }

    private IData write(String name, String content) throws IOException {
        File file = new File(outbound, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return done("Written to " + file.getAbsolutePath());
    }

    private File inboundFile(String name) {
        File file = new File(inbound, new File(name).getName());
        if (!file.isFile()) {
            throw new Refusal("File " + name + " is not in replicate/inbound");
        }
        return file;
    }

    private List<String> readLines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(inboundFile(name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    private static String text(Map<String, String> properties) throws IOException {
        Properties file = new Properties();
        file.putAll(properties);
        java.io.StringWriter out = new java.io.StringWriter();
        file.store(out, null);
        return out.toString();
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    private static List<String> list(String commaSeparated) {
        List<String> items = new ArrayList<>();
        if (commaSeparated != null) {
            for (String item : commaSeparated.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }
}
