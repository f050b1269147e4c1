/*
 * Defines and loads the Clojure namespace galvotor.orchestrator.dumplings from Java. The static
 * initializer first fills the public static fields with the vars, keywords, symbols and metadata
 * maps the namespace needs, then calls load(), which switches into the namespace and binds each
 * var's root. Most vars get a function object, three validator vars get functions carrying
 * validation metadata, and one var holds a HoneySQL select map that gathers each dumpling's tasks,
 * nodes and node groups. Both __init0 and __init1 must finish before load(), because load() reads
 * those fields directly.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The class has no instance state. Initializing it, for example through RT.classForName, runs the
 * whole namespace load once per class loader.
 */
public class dumplings__init {
    
    static {
        // Fills the first group of fields, and __init1 fills the rest. They intern vars and build
        // constants but bind no roots, so they can run before any namespace is current.
        __init0();
        __init1();
        // Loads the namespace with its own namespace and class loader bound
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.orchestrator.dumplings__init")
                .getClassLoader());
        // The try/finally keeps the push and pop balanced. If load() throws, popThreadBindings
        // still runs, so the namespace and loader bindings do not stay on the initializing thread.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Runs the namespace's definitions in a fixed order: switch namespace, run the loading
     * function, run the transactional step, then set metadata and bind a root for each var.
     * Because it is public and static it can run again later, and each call rebinds every root to
     * a fresh object. Any Throwable, checked or not, leaves through rethrow unwrapped.
     */
    public static void load() {
        
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new dumplings$loading__6789__auto____45881()).invoke();
            
            // The two symbols come from different fixed names in __init0, so with those values the
            // comparison is always unequal. The callable therefore runs inside an STM transaction,
            // and only a namespace symbol of clojure.core would skip it.
            if (!(nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable) new dumplings$fn__46000());
            }
            
            // Metadata is set before the root is bound, so the var already carries its private
            // flag, arglists and source position when it gets a value. setMeta replaces the var's
            // metadata rather than merging with what an earlier load left.
            queryPermittedNodesVar.setMeta((IPersistentMap) queryPermittedNodesMeta);
            // bindRoot swaps the root for every thread that has no dynamic binding, so callers
            // that dereference the var after this point get the new function.
            queryPermittedNodesVar.bindRoot(new dumplings$query_permitted_nodes());
            
            queryPermittedNodeGroupsVar.setMeta((IPersistentMap) queryPermittedNodeGroupsMeta);
            queryPermittedNodeGroupsVar.bindRoot(new dumplings$query_permitted_node_groups());
            
            queryPermittedPqlQueriesVar.setMeta((IPersistentMap) queryPermittedPqlQueriesMeta);
            queryPermittedPqlQueriesVar.bindRoot(new dumplings$query_permitted_pql_queries());
            
            maybeListGroupNodesVar.setMeta((IPersistentMap) maybeListGroupNodesMeta);
            maybeListGroupNodesVar.bindRoot(new dumplings$maybe_list_group_nodes());
            
            maybeListPqlNodesVar.setMeta((IPersistentMap) maybeListPqlNodesMeta);
            maybeListPqlNodesVar.bindRoot(new dumplings$maybe_list_pql_nodes());
            
            // find-permitted-nodes, find-permitted-tasks and find-permitted-dumpling-ids-for-task
            // have no :private entry, so unlike the helpers above they can be referred to from
            // other namespaces.
            findPermittedNodesVar.setMeta((IPersistentMap) findPermittedNodesMeta);
            findPermittedNodesVar.bindRoot(new dumplings$find_permitted_nodes());
            
            findPermittedTasksVar.setMeta((IPersistentMap) findPermittedTasksMeta);
            findPermittedTasksVar.bindRoot(new dumplings$find_permitted_tasks());
            
            findPermittedDumplingIdsForTaskVar.setMeta((IPersistentMap) findPermittedDumplingIdsForTaskMeta);
            findPermittedDumplingIdsForTaskVar.bindRoot(new dumplings$find_permitted_dumpling_ids_for_task());
            
            // write-dumpling-row, make-row and make-rows are private again and are bound exactly
            // like the helpers above.
            writeDumplingRowVar.setMeta((IPersistentMap) writeDumplingRowMeta);
            writeDumplingRowVar.bindRoot(new dumplings$write_dumpling_row());
            
            makeRowVar.setMeta((IPersistentMap) makeRowMeta);
            makeRowVar.bindRoot(new dumplings$make_row());
            
            makeRowsVar.setMeta((IPersistentMap) makeRowsMeta);
            makeRowsVar.bindRoot(new dumplings$make_rows());
            
            // For the three validator vars the root is not the bare function.
            // clojure.core/with-meta returns the function carrying a map with :optional true, a
            // :default-message-format produced by galvotor.i18n.core/mark, and a :validator
            // keyword qualified with this namespace. Both with-meta and mark are invoked now,
            // during loading, so their vars must already have roots.
            validNodesVar.setMeta((IPersistentMap) validNodesMeta);
            // RT.mapUniqueKeys skips the duplicate-key check, which holds because the three keys
            // are distinct literals. {0} stays in the text as a positional placeholder.
            validNodesVar.bindRoot(((IFn) withMetaVar.getRawRoot()).invoke(new dumplings$valid_nodes__46030(), 
            RT.mapUniqueKeys(optionalKeyword, Boolean.TRUE, defaultMessageFormatKeyword, 
            ((IFn) markVar.getRawRoot()).invoke("{0} must be supplied as a collection of certnames."), 
            validatorKeyword, validNodesKeyword)));
            
            // Same shape as valid-nodes. Only the wrapped function, the message text and the
            // validator keyword differ.
            validNodeGroupsVar.setMeta((IPersistentMap) validNodeGroupsMeta);
            validNodeGroupsVar.bindRoot(((IFn) withMetaVar.getRawRoot()).invoke(new dumplings$valid_node_groups__46032(), 
            RT.mapUniqueKeys(optionalKeyword, Boolean.TRUE, defaultMessageFormatKeyword, 
            ((IFn) markVar.getRawRoot()).invoke("{0} must be supplied as a collection of node-group ids."), 
            validatorKeyword, validNodeGroupsKeyword)));
            
            // Same shape again, for task names.
            validTasksVar.setMeta((IPersistentMap) validTasksMeta);
            validTasksVar.bindRoot(((IFn) withMetaVar.getRawRoot()).invoke(new dumplings$valid_tasks__46034(), 
            RT.mapUniqueKeys(optionalKeyword, Boolean.TRUE, defaultMessageFormatKeyword, 
            ((IFn) markVar.getRawRoot()).invoke("{0} must be supplied as a collection of task names."), 
            validatorKeyword, validTasksKeyword)));
            
            // validate-body takes the single body argument, per its arglists.
            validateBodyVar.setMeta((IPersistentMap) validateBodyMeta);
            validateBodyVar.bindRoot(new dumplings$validate_body());
            
            // make-dumpling takes db, a body destructured for display_name, tasks, nodes,
            // node_groups, pql_query and all_tasks, and a request.
            makeDumplingVar.setMeta((IPersistentMap) makeDumplingMeta);
            makeDumplingVar.bindRoot(new dumplings$make_dumpling());
            
            resolveAllTasksVar.setMeta((IPersistentMap) resolveAllTasksMeta);
            resolveAllTasksVar.bindRoot(new dumplings$resolve_all_tasks());
            
            // format-dumplings takes dumplings, request and format-string, the same trailing pair
            // that read-dumplings and read-a-dumpling take.
            formatDumplingsVar.setMeta((IPersistentMap) formatDumplingsMeta);
            formatDumplingsVar.bindRoot(new dumplings$format_dumplings());
            
            // all-dumplings-query is bound to data, not a function. It is a HoneySQL select map
            // built once at load time that selects display_name, id as name, pql_query and four
            // aggregated arrays from dumplings d. These come from left joins to dumplings_tasks,
            // dumplings_nodes and dumplings_node_groups, grouped by d.id.
            allDumplingsQueryVar.setMeta((IPersistentMap) allDumplingsQueryMeta);
            // Each aggregate has the form array_remove(array_agg(DISTINCT col), null). The three
            // left joins multiply rows per dumpling, so 2 tasks and 3 nodes give 6 joined rows,
            // and DISTINCT collapses them back to 2 tasks and 3 nodes. With no node rows, dn.node
            // is NULL, array_agg gives {NULL}, and array_remove leaves an empty array. all_tasks
            // also comes back as an array, not a single boolean.
            allDumplingsQueryVar.bindRoot(RT.mapUniqueKeys(selectKeyword, 
            RT.vector(dDisplayNameKeyword, dIdNameTuple, dPqlQueryTuple, 
            Tuple.create(((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayRemoveKeyword, 
            ((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayAggKeyword, 
            ((IFn) honeysqlRawVar.getRawRoot()).invoke("DISTINCT dt.task")), nullKeyword), tasksKeyword), 
            Tuple.create(((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayRemoveKeyword, 
            ((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayAggKeyword, 
            ((IFn) honeysqlRawVar.getRawRoot()).invoke("DISTINCT dt.all_tasks")), nullKeyword), allTasksKeyword), 
            Tuple.create(((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayRemoveKeyword, 
            ((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayAggKeyword, 
            ((IFn) honeysqlRawVar.getRawRoot()).invoke("DISTINCT dn.node")), nullKeyword), nodesKeyword), 
            Tuple.create(((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayRemoveKeyword, 
            ((IFn) honeysqlCallVar.getRawRoot()).invoke(arrayAggKeyword, 
            ((IFn) honeysqlRawVar.getRawRoot()).invoke("DISTINCT dng.node_group_id")), nullKeyword), nodeGroupsKeyword)), 
            fromKeyword, fromTuple, 
            leftJoinKeyword, joinTuple, 
            groupByKeyword, groupByTuple));
            
            // read-dumplings takes db, request and format-string, and read-a-dumpling adds an id
            // after db.
            readDumplingsVar.setMeta((IPersistentMap) readDumplingsMeta);
            readDumplingsVar.bindRoot(new dumplings$read_dumplings());
            
            readADumplingVar.setMeta((IPersistentMap) readADumplingMeta);
            readADumplingVar.bindRoot(new dumplings$read_a_dumpling());
        } catch (Throwable t) {
            // The caught Throwable is thrown as-is. During class initialization the JVM passes
            // Errors through and wraps any other Throwable in ExceptionInInitializerError.
            throw rethrow(t);
        }
    }

    /**
     * All fields are public, static and non-final and stay null until __init0 or __init1 assigns
     * them. Each ...Var field pairs with a ...Meta map, while the Keyword and AFn fields hold
     * constants reused inside load().
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var queryPermittedNodesVar;
    public static AFn queryPermittedNodesMeta;
    public static Var queryPermittedNodeGroupsVar;
    public static AFn queryPermittedNodeGroupsMeta;
    public static Var queryPermittedPqlQueriesVar;
    public static AFn queryPermittedPqlQueriesMeta;
    public static Var maybeListGroupNodesVar;
    public static AFn maybeListGroupNodesMeta;
    public static Var maybeListPqlNodesVar;
    public static AFn maybeListPqlNodesMeta;
    public static Var findPermittedNodesVar;
    public static AFn findPermittedNodesMeta;
    public static Var findPermittedTasksVar;
    public static AFn findPermittedTasksMeta;
    public static Var findPermittedDumplingIdsForTaskVar;
    public static AFn findPermittedDumplingIdsForTaskMeta;
    public static Var writeDumplingRowVar;
    public static AFn writeDumplingRowMeta;
    public static Var makeRowVar;
    public static AFn makeRowMeta;
    public static Var makeRowsVar;
    public static AFn makeRowsMeta;
    public static Var validNodesVar;
    public static AFn validNodesMeta;
    /**
     * withMetaVar and markVar point into clojure.core and galvotor.i18n.core, and load() invokes
     * their roots directly rather than storing the vars.
     */
    public static Var withMetaVar;
    public static Keyword optionalKeyword;
    public static Keyword defaultMessageFormatKeyword;
    public static Var markVar;
    public static Keyword validatorKeyword;
    public static Keyword validNodesKeyword;
    public static Var validNodeGroupsVar;
    public static AFn validNodeGroupsMeta;
    public static Keyword validNodeGroupsKeyword;
    public static Var validTasksVar;
    public static AFn validTasksMeta;
    public static Keyword validTasksKeyword;
    public static Var validateBodyVar;
    public static AFn validateBodyMeta;
    public static Var makeDumplingVar;
    public static AFn makeDumplingMeta;
    public static Var resolveAllTasksVar;
    public static AFn resolveAllTasksMeta;
    public static Var formatDumplingsVar;
    public static AFn formatDumplingsMeta;
    public static Var allDumplingsQueryVar;
    public static AFn allDumplingsQueryMeta;
    /**
     * From here on the keywords and tuples are pieces of the all-dumplings-query map. Keywords
     * such as :d.display_name carry table alias and column in one name.
     */
    public static Keyword selectKeyword;
    public static Keyword dDisplayNameKeyword;
    public static AFn dIdNameTuple;
    public static AFn dPqlQueryTuple;
    /**
     * honeysql.core/raw embeds text such as "DISTINCT dt.task" verbatim, which is how DISTINCT
     * ends up inside the array_agg call built with honeysql.core/call.
     */
    public static Var honeysqlCallVar;
    public static Keyword arrayRemoveKeyword;
    public static Keyword arrayAggKeyword;
    public static Var honeysqlRawVar;
    public static Keyword nullKeyword;
    public static Keyword tasksKeyword;
    public static Keyword allTasksKeyword;
    public static Keyword nodesKeyword;
    public static Keyword nodeGroupsKeyword;
    public static Keyword fromKeyword;
    public static AFn fromTuple;
    public static Keyword leftJoinKeyword;
    public static AFn joinTuple;
    public static Keyword groupByKeyword;
    public static AFn groupByTuple;
    public static Var readDumplingsVar;
    public static AFn readDumplingsMeta;
    public static Var readADumplingVar;
    public static AFn readADumplingMeta;
    
    /**
     * Builds the first group of constants, up to arrayRemoveKeyword. RT.var creates the var, and
     * its namespace, when absent, so later lookups by the same name return these same Var objects.
     */
    public static void __init0() {
        // in-ns is held as a var, not a value, so load() reads its current root each time it runs.
        inNsVar = ((Var) (RT.var("clojure.core", "in-ns")));
        nsSymbol = ((AFn) (Symbol.intern(null, "galvotor.orchestrator.dumplings")));
        clojureCoreSymbol = ((AFn) (Symbol.intern(null, "clojure.core")));
        queryPermittedNodesVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "query-permitted-nodes")));
        // A private helper's metadata: :private true, one arglist vector [database task
        // permitted-dumpling-ids], and the source file with position. Each arglists here is a list
        // holding exactly one vector, meaning one arity.
        queryPermittedNodesMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "database"), 
        Symbol.intern(null, "task"), Symbol.intern(null, "permitted-dumpling-ids"))})), RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        queryPermittedNodeGroupsVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "query-permitted-node-groups")));
        queryPermittedNodeGroupsMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "database"), 
        Symbol.intern(null, "task"), Symbol.intern(null, "permitted-dumpling-ids"))})), RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        queryPermittedPqlQueriesVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "query-permitted-pql-queries")));
        queryPermittedPqlQueriesMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "database"), 
        Symbol.intern(null, "task"), Symbol.intern(null, "permitted-dumpling-ids"))})), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        maybeListGroupNodesVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "maybe-list-group-nodes")));
        maybeListGroupNodesMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), 
        Symbol.intern(null, "permitted-node-groups"))})), RT.keyword(null, "line"), 62, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), 
        "galvotor/orchestrator/dumplings.clj")));
        maybeListPqlNodesVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "maybe-list-pql-nodes")));
        // The first parameter is a {:keys [...]} destructuring map stored inside the arglist
        // vector, so anything reading arglists sees the destructuring form rather than a plain
        // symbol.
        maybeListPqlNodesMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, 
        RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), 
        Tuple.create(Symbol.intern(null, "puppetdb-client"))), Symbol.intern(null, "permitted-pql-queries"))})), 
        RT.keyword(null, "line"), 68, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        findPermittedNodesVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "find-permitted-nodes")));
        // {:keys [database] :as config} pulls :database out of the first argument while keeping
        // the whole map bound as config.
        findPermittedNodesMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), 
        Tuple.create(Symbol.intern(null, "database")), RT.keyword(null, "as"), Symbol.intern(null, "config")), 
        Symbol.intern(null, "task"), Symbol.intern(null, "permitted-dumpling-ids"))})), 
        RT.keyword(null, "line"), 74, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        findPermittedTasksVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "find-permitted-tasks")));
        // Only this var and resolve-all-tasks carry a :doc string in their metadata.
        findPermittedTasksMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "database"), 
        Symbol.intern(null, "permitted-dumpling-ids"))})), RT.keyword(null, "doc"), 
        "Checks permitted dumpling ids and returns a map containing individual task names for permitted tasks, or\n   if a dumpling contains all_tasks true, a flag is set.", 
        RT.keyword(null, "line"), 83, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        findPermittedDumplingIdsForTaskVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "find-permitted-dumpling-ids-for-task")));
        findPermittedDumplingIdsForTaskMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "database"), 
        Symbol.intern(null, "task"), Symbol.intern(null, "permitted-dumpling-ids"))})), 
        RT.keyword(null, "line"), 97, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), 
        "galvotor/orchestrator/dumplings.clj")));
        writeDumplingRowVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "write-dumpling-row")));
        writeDumplingRowMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, 
        RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), 
        Symbol.intern(null, "display-name"), Symbol.intern(null, "pql-query"))})), RT.keyword(null, "line"), 110, 
        RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        makeRowVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "make-row")));
        makeRowMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"), 
        Symbol.intern(null, "id"), Symbol.intern(null, "key"))})), RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        makeRowsVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "make-rows")));
        makeRowsMeta = ((AFn) (RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "col"), 
        Symbol.intern(null, "id"), Symbol.intern(null, "key"))})), RT.keyword(null, "line"), 118, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        // The validator vars get source-position metadata only. Their :optional,
        // :default-message-format and :validator entries sit on the function value via with-meta
        // in load(), not on the var.
        validNodesVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "valid-nodes")));
        validNodesMeta = ((AFn) (RT.map(RT.keyword(null, "line"), 122, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        withMetaVar = ((Var) (RT.var("clojure.core", "with-meta")));
        optionalKeyword = ((Keyword) (RT.keyword(null, "optional")));
        defaultMessageFormatKeyword = ((Keyword) (RT.keyword(null, "default-message-format")));
        markVar = ((Var) (RT.var("galvotor.i18n.core", "mark")));
        validatorKeyword = ((Keyword) (RT.keyword(null, "validator")));
        // The keyword is namespace-qualified, so it cannot equal a plain :valid-nodes keyword.
        validNodesKeyword = ((Keyword) (RT.keyword("galvotor.orchestrator.dumplings", 
        "valid-nodes")));
        validNodeGroupsVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "valid-node-groups")));
        validNodeGroupsMeta = ((AFn) (RT.map(RT.keyword(null, "line"), 128, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        validNodeGroupsKeyword = ((Keyword) (RT.keyword("galvotor.orchestrator.dumplings", 
        "valid-node-groups")));
        validTasksVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "valid-tasks")));
        validTasksMeta = ((AFn) (RT.map(RT.keyword(null, "line"), 134, RT.keyword(null, "column"), 1, 
        RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        validTasksKeyword = ((Keyword) (RT.keyword("galvotor.orchestrator.dumplings", 
        "valid-tasks")));
        validateBodyVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "validate-body")));
        validateBodyMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"))})), 
        RT.keyword(null, "line"), 140, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        makeDumplingVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", "make-dumpling")));
        // Underscore names bind the whole body map and the request alongside the destructured
        // keys.
        makeDumplingMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), 
        RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "display_name"), Symbol.intern(null, "tasks"), 
        Symbol.intern(null, "nodes"), Symbol.intern(null, "node_groups"), Symbol.intern(null, "pql_query"), 
        Symbol.intern(null, "all_tasks")), 
        RT.keyword(null, "as"), Symbol.intern(null, "_body")), Symbol.intern(null, "_request"))})), 
        RT.keyword(null, "line"), 150, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        resolveAllTasksVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "resolve-all-tasks")));
        resolveAllTasksMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "result"))})), 
        RT.keyword(null, "doc"), "Take a sql query result. Reads the all_tasks vector and replaces it with a boolean.  When all_tasks contains true,\n  set all_tasks true and remove the tasks payload. Default all_tasks to false.", 
        RT.keyword(null, "line"), 169, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), 
        "galvotor/orchestrator/dumplings.clj")));
        formatDumplingsVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "format-dumplings")));
        formatDumplingsMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dumplings"), 
        Symbol.intern(null, "request"), Symbol.intern(null, "format-string"))})), RT.keyword(null, "line"), 178, 
        RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        allDumplingsQueryVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "all-dumplings-query")));
        // Position metadata only, since the root is a map rather than a function with arglists.
        allDumplingsQueryMeta = ((AFn) (RT.map(RT.keyword(null, "line"), 187, 
        RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        selectKeyword = ((Keyword) (RT.keyword(null, "select")));
        dDisplayNameKeyword = ((Keyword) (RT.keyword(null, "d.display_name")));
        // Two-element tuples in the select vector are [expression alias] pairs: d.id is returned
        // as name and d.pql_query as pql_query.
        dIdNameTuple = ((AFn) (Tuple.create(RT.keyword(null, "d.id"), 
        RT.keyword(null, "name"))));
        dPqlQueryTuple = ((AFn) (Tuple.create(RT.keyword(null, "d.pql_query"), 
        RT.keyword(null, "pql_query"))));
        honeysqlCallVar = ((Var) (RT.var("honeysql.core", "call")));
        arrayRemoveKeyword = ((Keyword) (RT.keyword(null, "array_remove")));
    }
    
    /**
     * Builds the remaining query pieces and the last two definitions. The static initializer calls
     * it after __init0, and load() needs both.
     */
    public static void __init1() {
        arrayAggKeyword = ((Keyword) (RT.keyword(null, "array_agg")));
        honeysqlRawVar = ((Var) (RT.var("honeysql.core", "raw")));
        nullKeyword = ((Keyword) (RT.keyword(null, "null")));
        tasksKeyword = ((Keyword) (RT.keyword(null, "tasks")));
        allTasksKeyword = ((Keyword) (RT.keyword(null, "all_tasks")));
        nodesKeyword = ((Keyword) (RT.keyword(null, "nodes")));
        nodeGroupsKeyword = ((Keyword) (RT.keyword(null, "node_groups")));
        fromKeyword = ((Keyword) (RT.keyword(null, "from")));
        // from takes a vector of [table alias] pairs, and here there is one: dumplings aliased as
        // d.
        fromTuple = ((AFn) (Tuple.create(Tuple.create(RT.keyword(null, "dumplings"), 
        RT.keyword(null, "d")))));
        leftJoinKeyword = ((Keyword) (RT.keyword(null, "left-join")));
        // left-join alternates table and condition. Three [table alias] pairs are each followed by
        // an [= x.dumpling_id d.id] condition, giving three LEFT JOINs in this order.
        joinTuple = ((AFn) (Tuple.create(Tuple.create(RT.keyword(null, "dumplings_tasks"), 
        RT.keyword(null, "dt")), Tuple.create(RT.keyword(null, "="), RT.keyword(null, "dt.dumpling_id"), 
        RT.keyword(null, "d.id")), Tuple.create(RT.keyword(null, "dumplings_nodes"), 
        RT.keyword(null, "dn")), Tuple.create(RT.keyword(null, "="), RT.keyword(null, "dn.dumpling_id"), 
        RT.keyword(null, "d.id")), Tuple.create(RT.keyword(null, "dumplings_node_groups"), 
        RT.keyword(null, "dng")), Tuple.create(RT.keyword(null, "="), RT.keyword(null, "dng.dumpling_id"), 
        RT.keyword(null, "d.id")))));
        groupByKeyword = ((Keyword) (RT.keyword(null, "group-by")));
        // Grouping by d.id alone gives one row per dumpling. Thanks to the left joins, that
        // includes dumplings with no tasks, nodes or node groups.
        groupByTuple = ((AFn) (Tuple.create(RT.keyword(null, "d.id"))));
        readDumplingsVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "read-dumplings")));
        readDumplingsMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), 
        Symbol.intern(null, "request"), Symbol.intern(null, "format-string"))})), RT.keyword(null, "line"), 201, 
        RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/dumplings.clj")));
        readADumplingVar = ((Var) (RT.var("galvotor.orchestrator.dumplings", 
        "read-a-dumpling")));
        readADumplingMeta = ((AFn) (RT.map(RT.keyword(null, "arglists"), 
        PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), 
        Symbol.intern(null, "id"), Symbol.intern(null, "request"), Symbol.intern(null, "format-string"))})), 
        RT.keyword(null, "line"), 211, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), 
        "galvotor/orchestrator/dumplings.clj")));
    }
    
    /**
     * The cast to T is unchecked and erased, so the same Throwable object is thrown without
     * wrapping. The RuntimeException return type lets callers write throw rethrow(t), which
     * satisfies Java's rule that the catch block must end, even though the method never returns.
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
