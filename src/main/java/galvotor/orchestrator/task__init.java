/*
 * Registers the Clojure namespace galvotor.orchestrator.task with the runtime when this class is
 * first loaded. The static initializer first fills the static fields through __init0, then runs
 * load while the current namespace and class loader are pushed as thread bindings. load switches
 * into the namespace and attaches its docstring. It then runs the namespace's loading function
 * and, var by var, replaces each var's metadata and binds its root, to a function object or, for
 * patching-task-name, a string. load reads the fields that __init0 writes, so __init0 must run
 * first or load would dereference null fields.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Has no instance state: every field and method is static, and all work happens once, during class
 * initialization.
 */
public class task__init {

    /**
     * The clojure.core/in-ns var; load invokes its root with the namespace symbol to make that
     * namespace current.
     */
    public static Var const__0;
    /**
     * Namespace symbol carrying a doc map as metadata. load passes it to in-ns and also casts it
     * to Symbol to find the Namespace object.
     */
    public static AFn const__1;
    /**
     * Same doc map as on the symbol; resetMeta puts it on the Namespace object itself, replacing
     * whatever metadata it had.
     */
    public static AFn const__3;
    /**
     * The symbol clojure.core, compared against const__1 to decide whether the transactional step
     * in load runs.
     */
    public static AFn const__4;
    /**
     * From here the fields pair up: each Var is followed by the metadata map applied to it in
     * load, e.g. const__5 with const__13 and const__70 with const__73.
     */
    public static Var const__5;
    public static AFn const__13;
    public static Var const__14;
    public static AFn const__17;
    public static Var const__18;
    public static AFn const__21;
    public static Var const__22;
    public static AFn const__25;
    public static Var const__26;
    public static AFn const__29;
    public static Var const__30;
    public static AFn const__33;
    public static Var const__34;
    public static AFn const__37;
    public static Var const__38;
    public static AFn const__41;
    public static Var const__42;
    public static AFn const__45;
    public static Var const__46;
    public static AFn const__49;
    public static Var const__50;
    public static AFn const__53;
    /**
     * Its metadata, const__58, includes :private true, so the var is marked private to the
     * namespace.
     */
    public static Var const__54;
    public static AFn const__58;
    /**
     * The only var here bound to a string rather than a function; its metadata const__61 carries
     * no arglists.
     */
    public static Var const__59;
    public static AFn const__61;
    public static Var const__62;
    public static AFn const__65;
    public static Var const__66;
    public static AFn const__69;
    public static Var const__70;
    public static AFn const__73;

    static {
        // Must precede load, which reads every field set here.
        __init0();
        // Pushes thread bindings for the current namespace and class loader, taking the loader
        // from this class itself, so code run by load sees them.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.orchestrator.task__init").getClassLoader());
        // The finally pops exactly the bindings pushed above, even if load throws, so the
        // initializing thread is not left holding them.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Applies the namespace definition in a fixed order: switch namespace, set its doc, run the
     * loading function, optionally run a transaction, then set metadata and bind the root of each
     * var in turn.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
            ((IFn) new task$loading__6789__auto____50731()).invoke();
            // Symbols compare by namespace and name; "galvotor.orchestrator.task" never equals
            // "clojure.core", so with the shown constants this branch is always taken.
            if (!((Symbol) const__1).equals(const__4)) {
                // Runs the callable inside an STM transaction, which may retry it if it conflicts
                // with another transaction touching the same refs.
                LockingTransaction.runInTransaction((Callable) new task$fn__50836());
            }
            // setMeta replaces the var's whole metadata map rather than merging; bindRoot then
            // sets the root, overwriting any earlier root if the class is initialized again in a
            // new loader.
            const__5.setMeta((IPersistentMap) const__13);
            const__5.bindRoot(new task$sanitize_options());
            const__14.setMeta((IPersistentMap) const__17);
            const__14.bindRoot(new task$get_parameters_with_defaults());
            const__18.setMeta((IPersistentMap) const__21);
            const__18.bindRoot(new task$merge_default_values());
            const__22.setMeta((IPersistentMap) const__25);
            const__22.bindRoot(new task$merge_supplied_parameters_with_defaults());
            const__26.setMeta((IPersistentMap) const__29);
            // Its recorded arglist takes six values, job-id through config, matching the first six
            // positions of execute-task-job's and submit-task-job's arglists.
            const__26.bindRoot(new task$await_execute_task_on_nodes());
            const__30.setMeta((IPersistentMap) const__33);
            const__30.bindRoot(new task$get_task_duration());
            const__34.setMeta((IPersistentMap) const__37);
            // Bound as a predicate object; by its metadata it takes one argument, obj.
            const__34.bindRoot(new task$ExecutorService_QMARK_());
            ((IFn) new task$fn__50880()).invoke();
            const__38.setMeta((IPersistentMap) const__41);
            const__38.bindRoot(new task$validate_task_data());
            const__42.setMeta((IPersistentMap) const__45);
            const__42.bindRoot(new task$validate_project_task_data());
            const__46.setMeta((IPersistentMap) const__49);
            const__46.bindRoot(new task$validate_command());
            const__50.setMeta((IPersistentMap) const__53);
            // Its metadata records two arities, config/user/options and the same three plus
            // request.
            const__50.bindRoot(new task$check_permissions_and_extract_node_data());
            const__54.setMeta((IPersistentMap) const__58);
            // Marked private through const__58, unlike the vars around it.
            const__54.bindRoot(new task$report_task_activity());
            const__59.setMeta((IPersistentMap) const__61);
            // A constant string value, not a function; callers read it as data through the var's
            // root.
            const__59.bindRoot("pe_patch::patch_server");
            const__62.setMeta((IPersistentMap) const__65);
            const__62.bindRoot(new task$execute_task_job());
            const__66.setMeta((IPersistentMap) const__69);
            // Private like report-task-activity; its arglist destructures job-thread-pool from
            // config.
            const__66.bindRoot(new task$submit_task_job());
            const__70.setMeta((IPersistentMap) const__73);
            // Bound last. Its metadata lists two arities: six parameters ending in request, and
            // seven that add task-data after request.
            const__70.bindRoot(new task$run_task());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds every constant used by load: vars are looked up or interned by namespace and name,
     * and metadata maps are built from keywords, symbols and literals.
     */
    public static void __init0() {
        // RT.var interns the var if absent, so this succeeds even before clojure.core's binding is
        // touched.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // withMeta returns a new symbol carrying the map; the bare Symbol.intern result is not
        // kept.
        const__1 = (AFn) ((IObj) Symbol.intern(null, "galvotor.orchestrator.task")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Create and execute task-jobs"));
        const__3 = (AFn) RT.map(RT.keyword(null, "doc"), "Create and execute task-jobs");
        const__4 = (AFn) Symbol.intern(null, "clojure.core");
        const__5 = (Var) RT.var("galvotor.orchestrator.task", "sanitize-options");
        // Each metadata map holds :arglists, a list with one vector per arity, plus
        // source-position keys :line, :column and :file.
        const__13 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "task-data"), Symbol.intern(null, "options")) })), RT.keyword(null, "line"), Integer.valueOf(29), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__14 = (Var) RT.var("galvotor.orchestrator.task", "get-parameters-with-defaults");
        const__17 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "task-data-parameters")) })), RT.keyword(null, "line"), Integer.valueOf(37), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__18 = (Var) RT.var("galvotor.orchestrator.task", "merge-default-values");
        const__21 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "task-data"), Symbol.intern(null, "params")) })), RT.keyword(null, "line"), Integer.valueOf(42), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__22 = (Var) RT.var("galvotor.orchestrator.task", "merge-supplied-parameters-with-defaults");
        const__25 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "task-data"), Symbol.intern(null, "options")) })), RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__26 = (Var) RT.var("galvotor.orchestrator.task", "await-execute-task-on-nodes");
        const__29 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "job-id"), Symbol.intern(null, "internal-node-kill-fn"), Symbol.intern(null, "bundled-nodes"), Symbol.intern(null, "task-data"), Symbol.intern(null, "options"), Symbol.intern(null, "config")) })), RT.keyword(null, "doc"), "Call `execute-task` to execute the task described by `task-data` on each of the `bundled-nodes`\n  using the specified task-execute thread pool, and wait until each one has finished. Each node will\n  be marked as finished or errored in the DB, referencing the `job-id` as its parent task job.", RT.keyword(null, "line"), Integer.valueOf(50), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__30 = (Var) RT.var("galvotor.orchestrator.task", "get-task-duration");
        // The arglist vector carries :pre metadata recording two conditions, (some? db) and
        // (number? job-id), each with its own position map.
        const__33 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { ((IObj) Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))).withMeta((IPersistentMap) RT.map(RT.keyword(null, "pre"), Tuple.create(((IObj) PersistentList.create(Arrays.asList(new Object[] { Symbol.intern(null, "some?"), Symbol.intern(null, "db") }))).withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(66), RT.keyword(null, "column"), Integer.valueOf(10))), ((IObj) PersistentList.create(Arrays.asList(new Object[] { Symbol.intern(null, "number?"), Symbol.intern(null, "job-id") }))).withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(67), RT.keyword(null, "column"), Integer.valueOf(10)))))) })), RT.keyword(null, "doc"), "Returns the number of seconds between the entry_time and exit_time for the running job status, representing the duration. Returns nil if the job doesn't exist.", RT.keyword(null, "line"), Integer.valueOf(63), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__34 = (Var) RT.var("galvotor.orchestrator.task", "ExecutorService?");
        const__37 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "obj")) })), RT.keyword(null, "doc"), "Return true if argument is a java.util.concurrent.ExecutorService", RT.keyword(null, "line"), Integer.valueOf(70), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__38 = (Var) RT.var("galvotor.orchestrator.task", "validate-task-data");
        // The third parameter is a destructuring map, {:keys [metadata files] :as task-data}, kept
        // as data inside the arglist.
        const__41 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "task"), Symbol.intern(null, "environment"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "metadata"), Symbol.intern(null, "files")), RT.keyword(null, "as"), Symbol.intern(null, "task-data"))) })), RT.keyword(null, "line"), Integer.valueOf(88), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__42 = (Var) RT.var("galvotor.orchestrator.task", "validate-project-task-data");
        const__45 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "task"), Symbol.intern(null, "project"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "metadata"), Symbol.intern(null, "files")), RT.keyword(null, "as"), Symbol.intern(null, "task-data"))) })), RT.keyword(null, "line"), Integer.valueOf(100), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__46 = (Var) RT.var("galvotor.orchestrator.task", "validate-command");
        // Both parameters are destructuring maps: options names six keys, task through noop, and
        // task-data names metadata.
        const__49 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "task"), Symbol.intern(null, "params"), Symbol.intern(null, "environment"), Symbol.intern(null, "project_id"), Symbol.intern(null, "ref"), Symbol.intern(null, "noop")), RT.keyword(null, "as"), Symbol.intern(null, "options")), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "metadata")), RT.keyword(null, "as"), Symbol.intern(null, "task-data"))) })), RT.keyword(null, "doc"), "Validate the options and the task's metadata are harmonious.", RT.keyword(null, "line"), Integer.valueOf(115), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__50 = (Var) RT.var("galvotor.orchestrator.task", "check-permissions-and-extract-node-data");
        const__53 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "user"), Symbol.intern(null, "options")), Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "user"), Symbol.intern(null, "options"), Symbol.intern(null, "request")) })), RT.keyword(null, "line"), Integer.valueOf(126), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__54 = (Var) RT.var("galvotor.orchestrator.task", "report-task-activity");
        // The key order here puts :private first; map order has no effect on lookup.
        const__58 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "job-id"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "activity-reporter"), Symbol.intern(null, "database"))), Symbol.intern(null, "user"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "task")), RT.keyword(null, "as"), Symbol.intern(null, "options"))) })), RT.keyword(null, "doc"), "Report activity for a task run outside of a plan", RT.keyword(null, "line"), Integer.valueOf(136), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__59 = (Var) RT.var("galvotor.orchestrator.task", "patching-task-name");
        const__61 = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(148), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__62 = (Var) RT.var("galvotor.orchestrator.task", "execute-task-job");
        // RT.vector and Tuple.create both yield persistent vectors; the choice does not change how
        // the arglist is read.
        const__65 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "job-id"), Symbol.intern(null, "internal-node-kill-fn"), Symbol.intern(null, "bundled-nodes"), Symbol.intern(null, "task-data"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "puppetdb-client"), Symbol.intern(null, "hac-submit!")), RT.keyword(null, "as"), Symbol.intern(null, "config")), Symbol.intern(null, "user"), Symbol.intern(null, "options")) })), RT.keyword(null, "line"), Integer.valueOf(150), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__66 = (Var) RT.var("galvotor.orchestrator.task", "submit-task-job");
        const__69 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "job-id"), Symbol.intern(null, "internal-node-kill-fn"), Symbol.intern(null, "bundled-nodes"), Symbol.intern(null, "task-data"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "job-thread-pool")), RT.keyword(null, "as"), Symbol.intern(null, "config")), Symbol.intern(null, "user"), Symbol.intern(null, "options")) })), RT.keyword(null, "line"), Integer.valueOf(179), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
        const__70 = (Var) RT.var("galvotor.orchestrator.task", "run-task");
        // The second arity destructures nodes, three client keys from config, and targets and
        // timeout from options.
        const__73 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "node-data"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "task-store")), RT.keyword(null, "as"), Symbol.intern(null, "config")), Symbol.intern(null, "command"), Symbol.intern(null, "user"), Symbol.intern(null, "options"), Symbol.intern(null, "request")), RT.vector(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "nodes"))), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "puppetdb-client"), Symbol.intern(null, "inventory-service-client"), Symbol.intern(null, "dispatcher")), RT.keyword(null, "as"), Symbol.intern(null, "config")), Symbol.intern(null, "command"), Symbol.intern(null, "user"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "targets"), Symbol.intern(null, "timeout")), RT.keyword(null, "as"), Symbol.intern(null, "options")), Symbol.intern(null, "request"), Symbol.intern(null, "task-data")) })), RT.keyword(null, "doc"), "Create and run a privileged task using the job thread pool, then report activity.\n\n  Task data is fetched from `config`'s task store based on the `options`. A job is created which:\n    - runs in the job thread pool so that it is non-blocking\n    - uses the specified task-execute thread pool to execute the task on each of the user's accessible\n      node in `nodes` in parallel\n    - runs as the `user`", RT.keyword(null, "line"), Integer.valueOf(189), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/orchestrator/task.clj");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable propagates
        // unchanged; declaring a RuntimeException return lets callers write throw rethrow(x) under
        // Java's checked-exception rules.
        throw (T) thrown;
    }
}
