CREATE TABLE dumplings (id serial PRIMARY KEY, display_name text NOT NULL, pql_query text);
CREATE TABLE dumplings_tasks (dumpling_id integer REFERENCES dumplings (id), task text, all_tasks boolean);
CREATE TABLE dumplings_nodes (dumpling_id integer REFERENCES dumplings (id), node text);
CREATE TABLE dumplings_node_groups (dumpling_id integer REFERENCES dumplings (id), node_group_id text);
CREATE TABLE jobs (id serial PRIMARY KEY, command text, owner text, environment text, task text, options text);
CREATE TABLE job_status (job_id integer REFERENCES jobs (id), state text, entry_time timestamptz, exit_time timestamptz);
CREATE TABLE nodes (job_id integer REFERENCES jobs (id), name text, state text, result text);
