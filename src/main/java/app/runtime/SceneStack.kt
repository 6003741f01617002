/*
 * Holds the navigation history as an immutable list that is replaced on every change, with
 * stateLock guarding reads and replacements. The stack setter persists each new list to
 * contentSettings.sceneStack, and onAppStarted rebuilds the list from that string through
 * navigateTo, so the write format and the parser must stay in step. navigateTo moves to known
 * entries, adds unknown ones on top and restarts from the home scene. pop never removes the root
 * entry. push, pop and adding a new target log a navigation breadcrumb.
 */
package app.runtime

import app.box.layout.SceneTarget
import app.data.convert.TimeProvider
import app.dialog.SessionState
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.infra.JGOLogger

/**
 * Keeps the scene navigation stack, index 0 is the most recent scene and the last element is the
 * root. Every change is written to contentSettings.sceneStack as a "::::"-separated list of
 * "scene,content" pairs.
 */
class SceneStack(
    private val contentSettings: SessionState,
    lifecycleEvents: AppCycleObservable,
    private val logger: JGOLogger,
    threads: TimeProvider,
) : BaseAppCycleListener() {

    /**
     * Guards stack. The setter and peek take it again while callers such as navigateTo and pop
     * already hold it.
     */
    private val stateLock = threads.createLock()

    private var stack = emptyList<SceneTarget>()

        /**
         * Each assignment serializes the new list. Entries with a null scene are skipped, and a
         * null content is written as [JGONULL]. For example, [(s1,c1),(s2,null)] becomes
         * "s1,c1::::s2,[JGONULL]".
         */
        private set(value) {
            field = value
            val builder = StringBuilder()
            try {
                stateLock.lock()
                var index = 0
                stack.forEach { target ->
                    target.scene?.let { scene ->
                        if (index > 0) {
                            // index counts only written entries, so a skipped first entry leaves
                            // no leading separator.
                            builder.append("::::")
                        }
                        builder.append(scene)
                        builder.append(',')
                        builder.append(target.content ?: "[JGONULL]")
                        index++
                    }
                }
            } finally {
                stateLock.unlock()
            }
            contentSettings.sceneStack = builder.toString()
        }

    /**
     * Read without taking stateLock.
     */
    val stackSize: Int
        get() = stack.size

    /** The number of scenes on the stack, as stackSize. */
    fun size(): Int = stackSize

    init {
        // Adds this listener to lifecycleEvents at construction.
        lifecycleEvents += this
    }

    fun logBreadcrumb() {
        val target: SceneTarget?
        val stackSizeString: String
        try {
            stateLock.lock()
            // An empty stack returns here and logs nothing; the finally block still releases the
            // lock.
            target = stack.firstOrNull() ?: return
            stackSizeString = stackSize.toString()
        } finally {
            stateLock.unlock()
        }

        val breadcrumbData = HashMap<String, String>()
        target.content?.let { breadcrumbData["contentId"] = it.value }
        target.scene?.let { breadcrumbData["templateId"] = it.value }
        breadcrumbData["transition"] = target.transitionOrDefault().name
        breadcrumbData["stackSize"] = stackSizeString
        // No breadcrumb is sent when the logger has no breadcrumbObserver.
        logger.breadcrumbObserver?.observe(
            JGOLogger.Breadcrumb(JGOLogger.Breadcrumb.Type.NAVIGATION, breadcrumbData)
        )
    }

    fun peek(): SceneTarget? {
        try {
            stateLock.lock()
            return stack.firstOrNull()
        } finally {
            stateLock.unlock()
        }
    }

    /** The entry below the top (where back navigation leads), or null at the root. */
    fun previous(): SceneTarget? {
        try {
            stateLock.lock()
            return stack.getOrNull(1)
        } finally {
            stateLock.unlock()
        }
    }

    fun pop(): SceneTarget? {
        try {
            stateLock.lock()
            // The last entry is the root and is never popped, so with zero or one entries null is
            // returned.
            if (stack.size <= 1) {
                return null
            }

            try {
                val ret = stack.first()
                stack = stack.drop(1)
                return ret
            } finally {
                // Runs after the drop, so the breadcrumb describes the new top.
                logBreadcrumb()
            }
        } finally {
            stateLock.unlock()
        }
    }

    fun navigateTo(target: SceneTarget?) {
        try {
            stateLock.lock()
            val current = peek()
            when {
                target == null -> Unit // no-op
                target == current -> Unit // no-op
                // These cases use SceneTarget equality. This one matches the two-argument target
                // built from the saved home template and content.
                target == SceneTarget(contentSettings.homeTemplateId, contentSettings.homeContentId) -> {
                    // Target matches the saved scene and content: restart the stack from it
                    push(target.scene, target.content)
                }
                else -> {
                    // With stack [A,B,C], target B gives index 1 and keeps [B,C], while target D
                    // gives [D,A,B,C].
                    when (val index = stack.indexOf(target)) {
                        -1 -> {
                            // An unknown target goes on top, at index 0.
                            stack = listOf(target) + stack
                            logBreadcrumb()
                        }
                        else -> {
                            // A target already on the stack drops the entries above it.
                            stack = stack.subList(index, stack.size)
                        }
                    }
                }
            }
        } finally {
            stateLock.unlock()
        }
    }

    fun clear() {
        try {
            stateLock.lock()
            stack = emptyList()
        } finally {
            stateLock.unlock()
        }
    }

    fun resetToRoot(): SceneTarget? {
        val root: SceneTarget
        try {
            stateLock.lock()
            // An empty stack has no root, so null is returned.
            root = stack.lastOrNull() ?: return null
        } finally {
            stateLock.unlock()
        }

        // After clear, navigateTo leaves only the root, at index 0.
        clear()
        navigateTo(root)
        return root
    }

    /**
     * Replaces the whole stack with one entry rather than adding on top.
     */
    fun push(id: JGOSceneId?, contentId: JGOContentId?) {
        try {
            stateLock.lock()
            stack = listOf(
                SceneTarget(
                    id,
                    contentId,
                )
            )
            logBreadcrumb()
        } finally {
            stateLock.unlock()
        }
    }

    override fun onAppStarted() {
        // Restore reads the scene stack that the stack setter writes.
        val lastState = contentSettings.sceneStack
        // Starts from empty so the replayed navigateTo calls rebuild the list from scratch.
        clear()
        if (lastState.isNullOrEmpty()) {
            return
        }

        val screensTokens = lastState.split("::::".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (screensTokens.isEmpty()) {
            return
        }

        // The saved string lists the top first, so it is replayed in reverse. For example,
        // "a,b::::c,d" navigates to c,d and then a,b, leaving a,b at index 0.
        screensTokens.reversed().forEach { screen: String? ->
            val tokens = screen!!.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val sceneId = JGOSceneId.parseOrNull(tokens[0])
            val contentId = when {
                // A missing content token or the [JGONULL] marker gives a null content.
                tokens.size > 1 && tokens[1] != "[JGONULL]" -> JGOContentId.parseOrNull(tokens[1])
                else -> null
            }
            navigateTo(SceneTarget(sceneId, contentId))
        }
    }

    override fun onClearAppData() {
        // Through the setter, this also writes an empty string to contentSettings.sceneStack.
        clear()
    }

    companion object
}
