#!/usr/bin/env python3
"""Shrinks or grows tools/excluded-sources.txt to the first-commit files that don't compile.

usage: python3 tools/fit-excluded.py [--retry]
Compiles (mvn -o compile) over and over; each first-commit file that Kotlin or javac reports an error in
goes on the list with its first error as the reason, until the rest compiles. With --retry the list is
emptied first but for the twins of added files, so that every file that compiles now comes back in. An error in a file that is not of the
first commit (new code) that remains once the first-commit files in error are out stops the run: that is a
fault to mend, not a file to leave out.
"""
import re, subprocess, sys, os, shutil
os.chdir(os.path.dirname(os.path.abspath(__file__)) + "/..")
LIST = "tools/excluded-sources.txt"
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
original = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java/"],
                              capture_output=True, text=True).stdout.split())
original = {p[len("src/main/java/"):] for p in original}

def read():
    out = {}
    for line in open(LIST):
        path, _, why = line.partition("#")
        if path.strip(): out[path.strip()] = why.strip()
    return out

def write(ex):
    with open(LIST, "w") as f:
        f.write("# First-commit files of src/main/java kept out of the build: each doesn't compile.\n"
                "# The reason given is what the compiler reports for it with all out files of its language in the build,\n"
                "# obfuscated and library-internal references first; a file written against another form of a class shows that form's\n"
                "# missing members. tools/fit-excluded.py writes the first error for the lines it changes.\n")
        for p in sorted(ex): f.write(f"{p}  # {ex[p]}\n")

KT = re.compile(r"^\[ERROR\] file://.*?/target/src-in/(\S+?):(\d+):\d+ (.*)$")
JV = re.compile(r"^\[ERROR\] .*?/target/src-in/(\S+?\.java):\[(\d+),\d+\] (.*)$")
ex = read()
if "--retry" in sys.argv:  # a twin of an added file would make its callers ambiguous: twins stay out
    ex = {p: why for p, why in ex.items() if "clashes with a later twin" in why}
while True:
    write(ex)
    for d in ("target/classes", "target/aar/compile"):  # stale classes would stand in for files just left out
        shutil.rmtree(d, ignore_errors=True)
    log = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True).stdout
    errs = {}
    for line in log.splitlines():
        m = KT.match(line) or JV.match(line)
        if m and m.group(1) not in errs: errs[m.group(1)] = f"{m.group(3)[:150]} (line {m.group(2)})"
    new = [p for p in errs if p not in original]
    if new and len(new) == len(errs):
        for p in new: print("error in new code:", p, errs[p])
        sys.exit(1)
    errs = {p: why for p, why in errs.items() if p in original}
    if not errs:
        if "BUILD SUCCESS" not in log: print(log[-3000:]); sys.exit(1)
        print(f"compiles: {len(original) - len(ex)} of {len(original)} first-commit files; {len(ex)} kept out")
        break
    print(f"{len(errs)} more files kept out")
    ex.update(errs)
